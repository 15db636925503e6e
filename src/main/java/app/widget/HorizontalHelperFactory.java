/*
 * Zero-argument function that builds a horizontal OrientationHelper for the given gallery layout
 * manager. Each invoke returns a new helper.
 */
package app.widget;

import com.cymezo.comm.widget.GalleryLayoutManager;

import androidx.recyclerview.widget.OrientationHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HorizontalHelperFactory extends Lambda<OrientationHelper> implements Function0<OrientationHelper>
{
    public final GalleryLayoutManager galleryLayoutManager;

    public HorizontalHelperFactory(final GalleryLayoutManager galleryLayoutManager)
    {
        // Arity 0 matches Function0.
        super(0);
        this.galleryLayoutManager = galleryLayoutManager;
    }

    @Override
    public OrientationHelper invoke()
    {
        // The helper measures children along the x axis using this layout manager.
        return OrientationHelper.createHorizontalHelper(galleryLayoutManager);
    }
}
