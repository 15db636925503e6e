/*
 * Zero-argument function that builds a vertical OrientationHelper for the given gallery layout
 * manager. Each invoke returns a new helper.
 */
package app.widget;

import com.cymezo.comm.widget.GalleryLayoutManager;

import androidx.recyclerview.widget.OrientationHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VerticalHelperFactory extends Lambda<OrientationHelper> implements Function0<OrientationHelper>
{
    public final GalleryLayoutManager galleryLayoutManager;

    public VerticalHelperFactory(final GalleryLayoutManager galleryLayoutManager)
    {
        // Arity 0 matches Function0.
        super(0);
        this.galleryLayoutManager = galleryLayoutManager;
    }

    @Override
    public OrientationHelper invoke()
    {
        // The helper measures children along the y axis using this layout manager.
        return OrientationHelper.createVerticalHelper(galleryLayoutManager);
    }
}
