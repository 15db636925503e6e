package app.glide;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import f.d.a.s.e_2;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    @Override
    public RequestBuilder load(Uri uri) {
        return (AppRequestBuilder) this.K(uri);
    }

    @Override
    public RequestBuilder load(Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    @Override
    public RequestBuilder I(Object model) {
        return (AppRequestBuilder) this.K(model);
    }

    @Override
    public RequestBuilder load(String string) {
        return (AppRequestBuilder) this.K(string);
    }

    @Override
    public BaseRequestOptions apply(BaseRequestOptions requestOptions) {
        return (AppRequestBuilder) super.z_3(requestOptions);
    }

    @Override
    public BaseRequestOptions b() {
        return (AppRequestBuilder) super.b();
    }

    @Override
    public BaseRequestOptions decode(Class resourceClass) {
        return (AppRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppRequestBuilder) super.downsample(strategy);
    }

    @Override
    public BaseRequestOptions h() {
        this.t = true;
        return this;
    }

    @Override
    public BaseRequestOptions i() {
        return (AppRequestBuilder) super.i();
    }

    @Override
    public BaseRequestOptions j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public BaseRequestOptions k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public BaseRequestOptions priority(Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override
    public BaseRequestOptions set(Option option, Object toSet) {
        return (AppRequestBuilder) super.set(option, toSet);
    }

    @Override
    public BaseRequestOptions signature(Key signature) {
        return (AppRequestBuilder) super.signature(signature);
    }

    @Override
    public BaseRequestOptions s(boolean flag) {
        return (AppRequestBuilder) super.s(flag);
    }

    @Override
    public BaseRequestOptions t(Transformation transformation) {
        return (AppRequestBuilder) this.u(transformation, true);
    }

    @Override
    public BaseRequestOptions x(boolean flag) {
        return (AppRequestBuilder) super.x(flag);
    }

    @Override
    public RequestBuilder y(e_2 listener) {
        return (AppRequestBuilder) super.y(listener);
    }

    @Override
    public RequestBuilder z_3(BaseRequestOptions options) {
        return (AppRequestBuilder) super.z_3(options);
    }

    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> c_4() {
        return (AppRequestBuilder) super.c_4();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.c_4();
    }
}
