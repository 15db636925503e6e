/*
 * Suspension state for BitmapKt.readBytes. On resume it stores the incoming result, sets the top
 * bit of label, and calls readBytes again with itself as the continuation.
 */
package app.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.cymezo.comm.util.BitmapKt", f = "bitmap.kt", l = {34}, m = "readBytes")
public final class ReadBytesContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public ReadBytesContinuation(Continuation<? super ReadBytesContinuation> completion) {
        super((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low bits; for example,
        // label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return BitmapKt.readBytes(null, null, this);
    }
}
