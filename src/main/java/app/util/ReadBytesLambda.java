/*
 * Suspendable block that compresses a bitmap into a byte array in the given format. create copies
 * the bitmap and format into a fresh instance bound to a new continuation, invoke builds one that
 * way and runs it, and invokeSuspend encodes without suspending. The work runs in whatever
 * coroutine context the caller uses.
 */
package app.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.cymezo.comm.util.BitmapKt$readBytes$2", f = "bitmap.kt", l = {}, m = "invokeSuspend")
public final class ReadBytesLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super byte[]>, Object> {
    public final Bitmap bitmap;
    public final Bitmap.CompressFormat format;

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super byte[]> completion) {
        return ((ReadBytesLambda) (Continuation) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public ReadBytesLambda(Bitmap bitmap, Bitmap.CompressFormat format, Continuation<? super ReadBytesLambda> completion) {
        super(2, (Continuation) completion);
        this.bitmap = bitmap;
        this.format = format;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) (new ReadBytesLambda(bitmap, format, (Continuation) completion));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ByteArrayOutputStream stream = new java.io.ByteArrayOutputStream();
        // Quality 100 is the highest setting for lossy formats; PNG ignores the quality value.
        this.bitmap.compress(this.format, 100, stream);
        // toByteArray returns a new array, so the result shares no storage with the stream.
        byte[] bytes = stream.toByteArray();
        return bytes;
    }
}
