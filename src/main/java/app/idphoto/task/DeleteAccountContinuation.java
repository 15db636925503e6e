/*
 * A continuation that holds the suspended state of SettingActivity.deleteAccount: a result slot, a
 * flags word and a saved argument. On resume it re-enters deleteAccount, passing itself.
 */
package app.idphoto.task;

import com.cymezo.institutemaker.activity.SettingActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.cymezo.institutemaker.activity.SettingActivity", f = "SettingActivity.kt", l = 69, m = "deleteAccount")
public final class DeleteAccountContinuation extends ContinuationImpl {
    public final SettingActivity activity;
    public Object suspendResult;
    public int flags;
    public Object savedArg;

    public DeleteAccountContinuation(SettingActivity settingActivity, Continuation<? super DeleteAccountContinuation> continuation) {
        super((Continuation) continuation);
        this.activity = settingActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // Setting the sign bit marks this continuation as being resumed, so deleteAccount
        // continues from its saved state instead of starting over with a new continuation.
        this.flags |= Integer.MIN_VALUE;
        return this.activity.deleteAccount(this);
    }
}
