/*
 * Request body with image and original keys, optional spec id or custom params, resize flag and
 * text.
 */
package com.cymezo.comm.model

data class RequestSerialNumber(
    var img_key: String = "",
    var spec_id: Int? = null,
    var custom_params: CustomSpecInfo? = null,
    var need_resize: Boolean = false,
    var original_key: String = "",
    var custom_text: String? = null
) : RequestBody
