/*
 * A RequestOptions subclass whose overrides just cast each parent result to AppRequestOptions, so
 * option chains built from it keep this class. AppRequestManager relies on that when it stores its
 * default options. Only apply declares the narrower return type; the rest still declare
 * RequestOptions.
 */
package app.glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable {
    /**
     * The parent returns either this object or a copy of it, and cloning keeps the runtime class,
     * so the cast holds.
     */
    @Override
    public RequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    /**
     * Copies these options; the result is a separate AppRequestOptions that can be changed without
     * touching the original.
     */
    @Override
    public RequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public RequestOptions decode(Class resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @Override
    public RequestOptions lock() {
        return (AppRequestOptions) super.lock();
    }

    @Override
    public RequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public RequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public RequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    /**
     * The sizes are passed straight through; this class adds no range checks of its own.
     */
    @Override
    public RequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public RequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public RequestOptions set(Option option, Object toSet) {
        return (AppRequestOptions) super.set(option, toSet);
    }

    @Override
    public RequestOptions signature(Key signature) {
        return (AppRequestOptions) super.signature(signature);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean flag) {
        return (AppRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public RequestOptions transform(Transformation transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    public RequestOptions useAnimationPool(boolean flag) {
        return (AppRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * Merges the given options into this one and returns it typed as AppRequestOptions.
     * AppRequestManager calls this on a fresh instance to convert plain RequestOptions.
     */
    @Override
    public AppRequestOptions apply(BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.apply(options);
    }
}
