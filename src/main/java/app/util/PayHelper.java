/*
 * Starts an Alipay payment and reports the outcome through the shared payResult LiveData instead
 * of a return value. aliPay launches a coroutine on the IO dispatcher in the activity's lifecycle
 * scope. That coroutine runs the blocking PayTask.payV2 call, wraps its result map in AliPayResult
 * and posts 0 or -2. Callers observe payResult and receive the posted code on the main thread.
 */
package app.util;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;

import com.alipay.sdk.app.PayTask;
import com.cymezo.comm.model.AliPayResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PayHelper {
    public static final PayHelper INSTANCE = null;
    /**
     * Shared by every payment; as a LiveData it keeps the last posted code, so an observer
     * attached later receives the previous payment's result straight away.
     */
    public static MutableLiveData<Integer> payResult = new MutableLiveData<>();

    public static final void aliPay(final FragmentActivity activity, final String params) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(params, "params");

        // Runs the blocking Alipay call off the main thread and publishes 0 on success, -2 otherwise
        @DebugMetadata(c = "com.cymezo.comm.util.PayHelper$aliPay$1", f = "PayHelper.kt", l = {}, m = "invokeSuspend")
        final class PayHelper$aliPay$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            PayHelper$aliPay$1(Continuation<? super PayHelper$aliPay$1> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                // Builds a fresh instance and runs its body directly; the body never suspends.
                return new PayHelper$aliPay$1((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                // PayTask is built on the activity, and payV2 blocks until the payment flow
                // returns, which is why this body runs on the IO dispatcher.
                PayTask task = new PayTask(activity);
                MutableLiveData<Integer> liveData;
                Integer status;
                // Only a result status equal to the string "9000" counts as success; any other
                // status, including null, posts -2.
                if (Intrinsics.areEqual(new AliPayResult(task.payV2(params, true)).getResultStatus(), "9000")) {
                    liveData = PayHelper.payResult;
                    status = Integer.valueOf(0);
                } else {
                    liveData = PayHelper.payResult;
                    status = Integer.valueOf(-2);
                }
                // Uses postValue because this runs on an IO thread; rapid successive posts may
                // coalesce, so observers see only the last.
                liveData.postValue(status);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation) new PayHelper$aliPay$1((Continuation) completion);
            }
        }

        PayHelper$aliPay$1 action = new PayHelper$aliPay$1(null);
        // The coroutine belongs to the activity's lifecycle scope, so it is cancelled along with
        // that scope when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, action);
    }
}
