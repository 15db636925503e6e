package app.ui.fragment2;

import app.adapter2.HotSpecAdapter;

import h.t.b.a;
import h.t.c.k_2;

public final class HotSpecAdapterFactory extends k_2 implements a<HotSpecAdapter> {
    public static final HotSpecAdapterFactory INSTANCE = new HotSpecAdapterFactory();

    public HotSpecAdapterFactory() {
        super(0);
    }

    @Override
    public HotSpecAdapter b() {
        return new HotSpecAdapter();
    }
}
