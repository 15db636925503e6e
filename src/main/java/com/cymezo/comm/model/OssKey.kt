/*
 * Response model that pairs one url string with one key string and extends BaseResponse.
 */
package com.cymezo.comm.model

data class OssKey(val url: String, val key: String) : BaseResponse()
