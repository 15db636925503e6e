/*
 * Zero-argument function that creates a new State of the given gallery layout manager each time it
 * is invoked.
 */
package app.widget;

import com.cymezo.comm.widget.GalleryLayoutManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LayoutStateFactory extends Lambda<GalleryLayoutManager.State> implements Function0<GalleryLayoutManager.State>
{
    public final GalleryLayoutManager galleryLayoutManager;

    public LayoutStateFactory(final GalleryLayoutManager galleryLayoutManager)
    {
        super(0);
        this.galleryLayoutManager = galleryLayoutManager;
    }

    @Override
    public GalleryLayoutManager.State invoke()
    {
        // State is an inner class, so it must be created through an existing layout manager
        // instance.
        return galleryLayoutManager.new State();
    }
}
