/*
 * Response wrapping a single OrderInfo in result, plus code and error from BaseResponse.
 */
package com.cymezo.comm.model;

public final class Order extends BaseResponse {
    public OrderInfo result;

    public final OrderInfo getResult() {
        return this.result;
    }
}
