/*
 * Response wrapper whose result is required and non-null and carries the serial-number details.
 */
package com.cymezo.comm.model

import java.io.Serializable

data class IdphotoSerialNumber(
    val result: IdphotoSerialNumberBean
) : BaseResponse(), Serializable
