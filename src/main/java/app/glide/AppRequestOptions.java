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
    @Override
    public BaseRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public BaseRequestOptions c_4() {
        return (AppRequestOptions) super.c_4();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return (AppRequestOptions) super.c_4();
    }

    @Override
    public BaseRequestOptions decode(Class resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @Override
    public BaseRequestOptions h() {
        this.t = true;
        return this;
    }

    @Override
    public BaseRequestOptions i() {
        return (AppRequestOptions) super.i();
    }

    @Override
    public BaseRequestOptions j() {
        return (AppRequestOptions) super.j();
    }

    @Override
    public BaseRequestOptions k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public BaseRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public BaseRequestOptions set(Option option, Object toSet) {
        return (AppRequestOptions) super.set(option, toSet);
    }

    @Override
    public BaseRequestOptions signature(Key signature) {
        return (AppRequestOptions) super.signature(signature);
    }

    @Override
    public BaseRequestOptions s(boolean flag) {
        return (AppRequestOptions) super.s(flag);
    }

    @Override
    public BaseRequestOptions t(Transformation transformation) {
        return (AppRequestOptions) this.u(transformation, true);
    }

    @Override
    public BaseRequestOptions x(boolean flag) {
        return (AppRequestOptions) super.x(flag);
    }

    @Override
    public AppRequestOptions apply(BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.apply(options);
    }
}
