/*
 * A Glide RequestBuilder subclass that overrides each listed load and option method only to cast
 * the parent's result to AppRequestBuilder, so a chain started from this builder keeps that
 * runtime class. The casts rely on the parent returning this same builder or a clone of it, and
 * cloning keeps the subclass. Instances are created by AppRequestManager.as.
 */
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
import com.bumptech.glide.request.RequestListener;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * The declared return type stays the raw RequestBuilder, so the cast is only a runtime check
     * and callers still need their own cast to use AppRequestBuilder.
     */
    @Override
    public RequestBuilder load(Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    @Override
    public RequestBuilder load(Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    @Override
    public RequestBuilder load(Object model) {
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public RequestBuilder load(String string) {
        return (AppRequestBuilder) super.load(string);
    }

    /**
     * Merges the given options into this builder. Plain RequestOptions and AppRequestOptions are
     * both accepted because the parameter is their shared base type.
     */
    @Override
    public RequestBuilder apply(BaseRequestOptions requestOptions) {
        return (AppRequestBuilder) super.apply(requestOptions);
    }

    @Override
    public RequestBuilder autoClone() {
        return (AppRequestBuilder) super.autoClone();
    }

    @Override
    public RequestBuilder decode(Class resourceClass) {
        return (AppRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public RequestBuilder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public RequestBuilder downsample(DownsampleStrategy strategy) {
        return (AppRequestBuilder) super.downsample(strategy);
    }

    @Override
    public RequestBuilder lock() {
        return (AppRequestBuilder) super.lock();
    }

    @Override
    public RequestBuilder optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public RequestBuilder optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public RequestBuilder optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public RequestBuilder override(int width, int height) {
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public RequestBuilder priority(Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override
    public RequestBuilder set(Option option, Object toSet) {
        return (AppRequestBuilder) super.set(option, toSet);
    }

    @Override
    public RequestBuilder signature(Key signature) {
        return (AppRequestBuilder) super.signature(signature);
    }

    @Override
    public RequestBuilder skipMemoryCache(boolean flag) {
        return (AppRequestBuilder) super.skipMemoryCache(flag);
    }

    @Override
    public RequestBuilder transform(Transformation transformation) {
        return (AppRequestBuilder) super.transform(transformation);
    }

    @Override
    public RequestBuilder useAnimationPool(boolean flag) {
        return (AppRequestBuilder) super.useAnimationPool(flag);
    }

    @Override
    public RequestBuilder listener(RequestListener listener) {
        return (AppRequestBuilder) super.listener(listener);
    }

    /**
     * AppRequestManager.as calls this with the manager's Glide instance and context;
     * transcodeClass fixes the resource type the finished request produces.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Unlike the other overrides, this one declares AppRequestBuilder as its return type, so a
     * clone can be chained without a cast by the caller.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }
}
