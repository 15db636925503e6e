/*
 * Response that extends BaseResponse and holds a result that is null until it is assigned, so
 * readers must null-check it.
 */
package com.cymezo.comm.model

class CropOrder : BaseResponse() {

    var result: ResultBean? = null

    /**
     * All prices are plain Int values; order_id and serial_number may be null.
     */
    data class ResultBean(
        val fee: Int,
        val order_id: String?,
        val payment_state: Int,
        val promotion_price: Int,
        val share_price: Int,
        val comment_price: Int,
        val serial_number: String?
    )
}
