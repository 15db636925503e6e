package app.viewmodel

import app.network.ApiClient
import com.cymezo.comm.model.IdphotoSerialNumber
import com.cymezo.comm.model.RequestSerialNumber

/**
 * Requests a serial number for the given request and returns the decoded IdphotoSerialNumber.
 */
class SerialNumberFetch(val number: RequestSerialNumber) : suspend () -> IdphotoSerialNumber {
    /**
     * Every invoke serializes number again and sends a new request, and nothing is cached between
     * calls.
     */
    override suspend fun invoke(): IdphotoSerialNumber {
        val api = ApiClient.getHttpApi()
        val body = ApiClient.jsonBody(number)
        return api.createSerialNumber(body)
    }
}
