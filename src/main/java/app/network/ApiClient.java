/*
 * Holds process-wide networking singletons that the static initializer builds once: a general
 * client with 20-second timeouts and an interceptor adding identification headers, a separate
 * upload client with 40-second timeouts, a Retrofit API built at once, and an upload API built on
 * first use. HttpApiFactory reads client and UploadApiFactory reads uploadClient, so each client
 * must be assigned before its factory runs; the order of the static block ensures this for
 * httpApi. Helpers turn key/value pairs or a model object into JSON request bodies and move Rx
 * work onto the shared executor, delivering results on the Android main thread.
 */
package app.network;

import com.google.gson.Gson;

import app.res.App;
import app.glide.AppSwitchStore;
import app.util.KvStore;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class ApiClient {

    /**
     * Carries the header interceptor and is the client HttpApiFactory hands to Retrofit.
     */
    public static final OkHttpClient client;

    /**
     * No header interceptor is added to this builder, so requests through it carry none of the
     * identification headers.
     */
    public static final OkHttpClient uploadClient;

    public static final IdPhotoApi httpApi;

    /**
     * SYNCHRONIZED mode means concurrent first reads of value still create a single instance.
     */
    public static final Lazy<DynamicUrlApi> uploadApi;

    public static final Gson gson;

    public static final MediaType jsonMediaType; // Json 类型

    /**
     * A cached pool starts threads as needed and reuses idle ones, with no fixed upper bound.
     */
    public static final Executor executor;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At Level.NONE the interceptor records nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(loggingInterceptor);
        builder.retryOnConnectionFailure(true);
        builder.callTimeout(20L, TimeUnit.SECONDS);
        builder.connectTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        // Adds the common identification headers to every request
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                requestBuilder.addHeader("App-Key", AppSwitchStore.appId);
                requestBuilder.addHeader("Client-Type", AppSwitchStore.channel);
                // Read on every request, so a key stored later applies to the next call without
                // rebuilding the client.
                String userKey = KvStore.getString$default(KvStore.INSTANCE, "user_key", null, 2);
                // An absent key becomes an empty string because OkHttp's addHeader does not accept
                // a null value; the header is therefore always sent.
                if (userKey == null) {
                    userKey = "";
                }
                requestBuilder.addHeader("User-Key", userKey);
                requestBuilder.addHeader("Software-Version", AppSwitchStore.appVersion);
                return chain.proceed(requestBuilder.build());
            }
        });
        App.getInstance();
        client = builder.build();

        OkHttpClient.Builder uploadBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor uploadLoggingInterceptor = new HttpLoggingInterceptor();
        uploadLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        uploadBuilder.addInterceptor(uploadLoggingInterceptor);
        uploadBuilder.retryOnConnectionFailure(true);
        uploadBuilder.callTimeout(40L, TimeUnit.SECONDS);
        uploadBuilder.connectTimeout(40L, TimeUnit.SECONDS);
        uploadBuilder.writeTimeout(40L, TimeUnit.SECONDS);
        uploadBuilder.readTimeout(40L, TimeUnit.SECONDS);
        uploadClient = uploadBuilder.build();

        // Must stay after client is assigned, since the factory reads ApiClient.client while this
        // block is still running.
        httpApi = HttpApiFactory.INSTANCE.invoke();
        uploadApi = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, UploadApiFactory.INSTANCE);
        gson = new Gson();
        jsonMediaType = MediaType.get("application/json; charset=utf-8");
        executor = Executors.newCachedThreadPool();
    }

    /**
     * subscribeOn puts the upstream work on the shared executor, while observeOn delivers every
     * emission and terminal event on the main thread.
     */
    public static <T> ObservableSource<T> applyIoScheduler(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Pairs become a map, so a repeated key keeps its last value; for example (a, 1) and (b, "x")
     * give {"a":1,"b":"x"}, and no pairs give {}.
     */
    public static RequestBody jsonBody(Pair<String, ?>... param) {
        String json = gson.toJson(MapsKt.toMap(param));
        return RequestBody.create(json, jsonMediaType);
    }

    public static IdPhotoApi getHttpApi() {
        return httpApi;
    }

    /**
     * The cast is unchecked, but the transformer only changes schedulers and never touches
     * elements, so one shared instance serves every T.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> ioTransformer() {
        return (ObservableTransformer<T, T>) (ObservableTransformer<?, ?>) IoSchedulerTransformer.INSTANCE;
    }

    /**
     * Gson serializes the whole model object by reflection over its fields.
     */
    public static RequestBody jsonBody(com.cymezo.comm.model.RequestBody body) {
        String json = gson.toJson(body);
        return RequestBody.create(json, jsonMediaType);
    }
}
