/*
 * Builds the main Retrofit API on ApiClient.client, with Gson conversion and a base URL taken from
 * the idphoto.api.url system property or the built-in default; ApiClient calls it once while
 * initializing.
 */
package app.network;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class HttpApiFactory extends Lambda<IdPhotoApi> implements Function0<IdPhotoApi> {

    public static final HttpApiFactory INSTANCE = new HttpApiFactory();

    public HttpApiFactory() {
        super(0);
    }

    @Override
    public IdPhotoApi invoke() {
        // Retrofit rejects a base URL without a trailing slash, so any value set through the
        // property must end with one.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(System.getProperty("idphoto.api.url", "https://api.photo-service.example/api/V2/"))
                .client(ApiClient.client);
        // A fresh Gson instance, separate from ApiClient.gson.
        Gson gson = new Gson();
        return builder.addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(IdPhotoApi.class);
    }
}
