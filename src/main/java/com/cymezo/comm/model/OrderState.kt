/*
 * Response model that holds one Boolean pay_state flag and extends BaseResponse.
 */
package com.cymezo.comm.model

data class OrderState(val pay_state: Boolean) : BaseResponse()
