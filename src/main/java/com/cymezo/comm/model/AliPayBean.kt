/*
 * A serializable server response with a result string that is empty by default.
 */
package com.cymezo.comm.model

import java.io.Serializable

data class AliPayBean(
    val result: String = ""
) : BaseResponse(), Serializable
