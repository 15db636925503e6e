/*
 * A Glide RequestManager that makes the builders it creates AppRequestBuilders, and turns any
 * options passed to setRequestOptions into AppRequestOptions. as creates each builder, and the
 * asBitmap, asDrawable and load overrides reach it through the parent's calls.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {

    /**
     * Each typed builder starts here, which is why the casts in asBitmap and asDrawable hold.
     */
    @Override
    public RequestBuilder as(Class resourceClass) {
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public RequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public RequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @Override
    public RequestBuilder load(Uri uri) {
        return (AppRequestBuilder) this.asDrawable().load(uri);
    }

    @Override
    public RequestBuilder load(Integer resourceId) {
        return (AppRequestBuilder) this.asDrawable().load(resourceId);
    }

    @Override
    public RequestBuilder load(String string) {
        return (AppRequestBuilder) this.asDrawable().load(string);
    }

    /**
     * Same as load(String), but it declares AppRequestBuilder<Drawable>, which spares callers a
     * cast.
     */
    public AppRequestBuilder<Drawable> loadString(String string) {
        return (AppRequestBuilder) this.asDrawable().load(string);
    }

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    /**
     * @param requestOpt 设置默认使用我们自己的 RequestOptions
     */
    @Override
    public void setRequestOptions(RequestOptions requestOpt) {
        // Example: a plain RequestOptions with a placeholder becomes a new AppRequestOptions with
        // that placeholder applied. An AppRequestOptions is passed on unchanged.
        RequestOptions updateOpt;
        if (requestOpt instanceof AppRequestOptions) {
            updateOpt = requestOpt;
        } else {
            updateOpt = (new AppRequestOptions()).apply(requestOpt);
        }
        super.setRequestOptions(updateOpt);
    }
}
