/*
 * Response model, also Java-serializable, that pairs an original_key string with a task_id string.
 */
package com.cymezo.comm.model

import java.io.Serializable

data class ManufactureTask(val original_key: String, val task_id: String) : BaseResponse(), Serializable
