package app.ui.fragment2;

import app.adapter2.BannerIndicatorAdapter;

import h.t.b.a;
import h.t.c.k_2;

public final class BannerIndicatorAdapterFactory extends k_2 implements a<BannerIndicatorAdapter> {
    public static final BannerIndicatorAdapterFactory INSTANCE = new BannerIndicatorAdapterFactory();

    public BannerIndicatorAdapterFactory() {
        super(0);
    }

    @Override
    public BannerIndicatorAdapter b() {
        return new BannerIndicatorAdapter();
    }
}
