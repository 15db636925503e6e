package app.widget;

import com.cymezo.comm.widget.GalleryLayoutManager;

import e.q.d.s;
import e.q.d.t;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SnapHelperFactory extends Lambda implements Function0<t>
{
    public final GalleryLayoutManager galleryLayoutManager;

    public SnapHelperFactory(final GalleryLayoutManager galleryLayoutManager)
    {
        super(0);
        this.galleryLayoutManager = galleryLayoutManager;
    }

    @Override
    public t invoke()
    {
        return new s(galleryLayoutManager);
    }
}
