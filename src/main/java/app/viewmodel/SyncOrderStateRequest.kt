/*
 * A suspend function object that fetches the state of one order by id.
 */
package app.viewmodel

import app.network.ApiClient
import com.cymezo.comm.model.OrderState

class SyncOrderStateRequest(private val orderId: String) : suspend () -> OrderState {
    override suspend fun invoke(): OrderState {
        return ApiClient.getHttpApi().getOrderState(orderId)
    }
}
