/*
 * PUTs a raw body to an absolute URL given per call; returning Response exposes the status instead
 * of throwing on errors.
 */
package app.network;

import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Url;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

interface DynamicUrlApi {

    @PUT
    suspend fun putToUrl(@Url url: String, @Body body: RequestBody): Response<ResponseBody>
}
