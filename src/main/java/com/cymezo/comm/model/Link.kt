/*
 * Response model that carries a single url string and extends BaseResponse.
 */
package com.cymezo.comm.model

data class Link(val url: String) : BaseResponse()
