package app.viewmodel

import app.network.ApiClient
import com.cymezo.comm.model.SearchIdSpec

/**
 * Retrieves the ID photo specification with id 1.
 */
class SearchIdSpecFetch : suspend () -> SearchIdSpec {
    override suspend fun invoke(): SearchIdSpec {
        // The spec id is fixed at 1, so callers cannot choose another.
        return ApiClient.getHttpApi().getSpecById(1)
    }
}
