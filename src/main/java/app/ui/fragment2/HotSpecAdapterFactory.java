/*
 * Zero-argument function returning a new HotSpecAdapter on each invoke; HomeFragment wraps the
 * shared INSTANCE in LazyKt.lazy to build it once.
 */
package app.ui.fragment2;

import app.adapter2.HotSpecAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HotSpecAdapterFactory extends Lambda<HotSpecAdapter> implements Function0<HotSpecAdapter> {
    public static final HotSpecAdapterFactory INSTANCE = new HotSpecAdapterFactory();

    public HotSpecAdapterFactory() {
        super(0);
    }

    @Override
    public HotSpecAdapter invoke() {
        return new HotSpecAdapter();
    }
}
