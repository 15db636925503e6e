/*
 * Zero-argument function that builds a new BannerIndicatorAdapter on each invoke; HomeFragment
 * passes the shared INSTANCE to LazyKt.lazy, so the adapter is created only on first access.
 */
package app.ui.fragment2;

import app.adapter2.BannerIndicatorAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BannerIndicatorAdapterFactory extends Lambda<BannerIndicatorAdapter> implements Function0<BannerIndicatorAdapter> {
    public static final BannerIndicatorAdapterFactory INSTANCE = new BannerIndicatorAdapterFactory();

    public BannerIndicatorAdapterFactory() {
        super(0);
    }

    @Override
    public BannerIndicatorAdapter invoke() {
        return new BannerIndicatorAdapter();
    }
}
