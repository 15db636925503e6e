/*
 * A coroutine body that returns the first photo from the launcher activity's image query, or null
 * when the query yields none. create and invoke each build a fresh instance around the given
 * continuation, and invokeSuspend does all the work in one step with no suspension point.
 */
package app.gallery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cymezo.gallery.Gallery;
import com.cymezo.gallery.model.Photo;

import kotlinx.coroutines.CoroutineScope;

import app.extensions.ImagesKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

@DebugMetadata(c = "com.cymezo.gallery.Gallery$AlbumBuilder$queryFirstPhoto$2", f = "Gallery.kt", l = {}, m = "invokeSuspend")
public final class QueryFirstPhotoCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Photo>, Object>
{
    public final Gallery.ActivityLauncher launcher;

    public QueryFirstPhotoCoroutine(final Gallery.ActivityLauncher launcher, final Continuation<? super QueryFirstPhotoCoroutine> continuation)
    {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, (Continuation<Object>) continuation);
        this.launcher = launcher;
    }

    @Override
    @NonNull
    public final Continuation<Unit> create(@Nullable final Object obj, @NonNull final Continuation<?> continuation)
    {
        return (Continuation<Unit>) (Continuation) new QueryFirstPhotoCoroutine(launcher, (Continuation<? super QueryFirstPhotoCoroutine>) continuation);
    }

    @Nullable
    @Override
    public final Object invoke(@NonNull final CoroutineScope coroutineScope, @Nullable final Continuation<? super Photo> continuation)
    {
        // The scope argument is not used; a new instance is made so each call gets its own state,
        // and it runs immediately with Unit as the resume value.
        return new QueryFirstPhotoCoroutine(launcher, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NonNull final Object obj)
    {
        // Rethrows if the resume value is a failed Result, so a failure passed in surfaces here
        // instead of being treated as input.
        ResultKt.throwOnFailure(obj);
        final List<Photo> queryPhotos = ImagesKt.toPhotoList(ImagesKt.queryImages(launcher.activity), true);
        // Checked first because Kotlin's first() throws NoSuchElementException on an empty list;
        // an empty query gives null instead.
        if (queryPhotos.isEmpty())
        {
            return null;
        }
        return CollectionsKt.first(queryPhotos);
    }
}
