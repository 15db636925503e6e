/*
 * A coroutine body that opens the crop screen for an image, passing the spec info, the input Uri
 * and the original width and height as intent extras. The captured values are fixed at
 * construction. Both invoke and create build a fresh instance with the same values, and invoke
 * runs it at once with Unit as the resume value. The body has no suspension points, so it finishes
 * within that single call.
 */
package app.idphoto.task;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.cymezo.comm.model.SpecInfo;
import com.cymezo.institutemaker.activity.CropActivity;
import com.cymezo.institutemaker.activity.CropHomeActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.cymezo.institutemaker.activity.CropHomeActivity$goCrop$1", f = "CropHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class CropHomeGoCropJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CropHomeActivity activity;
    public final int originalHeight;
    public final int originalWidth;
    public final SpecInfo specInfo;
    public final Uri uri;

    // Each invoke uses a new instance bound to the given continuation, so one job object can be
    // run for several scopes without sharing state.
    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new CropHomeGoCropJob(this.activity, this.specInfo, this.uri, this.originalWidth, this.originalHeight, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This rethrows if the coroutine was resumed with a failure result, before any intent is
        // built.
        ResultKt.throwOnFailure(obj);
        Activity activity2 = this.activity;
        SpecInfo specInfo2 = this.specInfo;
        Uri uri2 = this.uri;
        int i = this.originalWidth;
        int i2 = this.originalHeight;
        Intent intent = new Intent(activity2, CropActivity.class);
        intent.putExtra("specInfo", specInfo2);
        intent.putExtra("inputUri", uri2);
        intent.putExtra("originalWidth", i);
        intent.putExtra("originalHeight", i2);
        activity2.startActivity(intent);
        return Unit.INSTANCE;
    }

    public CropHomeGoCropJob(CropHomeActivity activity, SpecInfo specInfo, Uri uri, int originalWidth, int originalHeight, Continuation<? super CropHomeGoCropJob> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.specInfo = specInfo;
        this.uri = uri;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
    }

    // The coroutine machinery uses this to start the job: it returns a new instance with the same
    // captured values and ignores the obj argument.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CropHomeGoCropJob(this.activity, this.specInfo, this.uri, this.originalWidth, this.originalHeight, (Continuation) continuation);
    }
}
