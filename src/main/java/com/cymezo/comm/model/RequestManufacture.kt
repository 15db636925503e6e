/*
 * Request body with a fair level, key, optional spec id or custom params, clothes id and resize
 * flag.
 */
package com.cymezo.comm.model

data class RequestManufacture(
    var fair_level: FairLevel = FairLevel(),
    var key: String = "",
    var spec_id: Int? = null,
    var list_clothes_id: Int? = null,
    var need_resize: Boolean = false,
    var custom_params: CustomSpecInfo? = null
) : RequestBody
