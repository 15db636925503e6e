/*
 * The response to building an order, with the pay fee, promotion price and order id.
 */
package com.cymezo.comm.model

data class BuildOrderResult(
    val pay_fee: Int,//支付费用
    val promotion_price: Int,//优惠价格
    val order_id: String//订单id
) : BaseResponse()
