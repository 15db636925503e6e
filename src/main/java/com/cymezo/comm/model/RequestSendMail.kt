/*
 * Request body with an optional file name, the user's email and optional change texts.
 */
package com.cymezo.comm.model

data class RequestSendMail(
    var filename: String? = null,
    var user_email: String = "",
    var custom_data: CustomData? = null
) : RequestBody {
    data class CustomData(val what_has_changed: String?, val what_to_change: String?)
}
