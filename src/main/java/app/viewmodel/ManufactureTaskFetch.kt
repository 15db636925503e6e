package app.viewmodel

import app.network.ApiClient
import com.cymezo.comm.model.ManufactureTask
import com.cymezo.comm.model.RequestManufacture

/**
 * Requests a manufacture task for the given request and returns the decoded ManufactureTask.
 */
class ManufactureTaskFetch(val manufacture: RequestManufacture) : suspend () -> ManufactureTask {
    /**
     * As a suspend () -> ManufactureTask, an instance can be passed like a lambda, and every
     * invoke sends a new request.
     */
    override suspend fun invoke(): ManufactureTask {
        val api = ApiClient.getHttpApi()
        val body = ApiClient.jsonBody(manufacture)
        return api.createManufactureTask(body)
    }
}
