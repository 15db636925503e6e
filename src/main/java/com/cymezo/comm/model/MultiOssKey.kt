/*
 * Response model, also Java-serializable, that holds a list of url strings alongside one key
 * string.
 */
package com.cymezo.comm.model

import java.io.Serializable

data class MultiOssKey(val urls: List<String>, val key: String) : BaseResponse(), Serializable
