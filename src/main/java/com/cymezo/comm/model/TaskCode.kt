/*
 * A response that carries a task url, which stays null when none is given.
 */
package com.cymezo.comm.model

import java.io.Serializable

data class TaskCode(var url: String? = null
                   ) : BaseResponse(), Serializable
