/*
 * Response with a list of OrderInfo under order_list_final_ordered, which starts as an empty
 * immutable list instead of null.
 */
package com.cymezo.comm.model;

import java.util.Collections;

import java.util.List;

public final class Orders extends BaseResponse {
    public final List<OrderInfo> order_list_final_ordered = Collections.emptyList();

    public final List<OrderInfo> getOrder_list_final_ordered() {
        return this.order_list_final_ordered;
    }
}
