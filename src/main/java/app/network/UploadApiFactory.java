/*
 * Builds the upload API on ApiClient.uploadClient with the same base URL rule as HttpApiFactory;
 * ApiClient wraps it in a lazy value, so it runs on first access.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import retrofit2.Retrofit;

public final class UploadApiFactory extends Lambda<DynamicUrlApi> implements Function0<DynamicUrlApi> {

    public static final UploadApiFactory INSTANCE = new UploadApiFactory();

    public UploadApiFactory() {
        super(0);
    }

    @Override
    public DynamicUrlApi invoke() {
        // No converter factory is added, so only Retrofit's built-in converters, such as those for
        // ResponseBody and RequestBody, are available.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("idphoto.api.url", "https://api.photo-service.example/api/V2/"))
                .client(ApiClient.uploadClient)
                .build()
                .create(DynamicUrlApi.class);
    }
}
