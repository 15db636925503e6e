/*
 * Starts the payment screen for a background replacement result. It builds an intent that carries
 * the result's serial number, a color index, a fee and a source tag. The shared multi-background
 * flag, read when invoke runs, picks both the index and the fee.
 */
package app.idphoto.task;

import android.content.Intent;

import com.cymezo.comm.model.AppSwitch;
import com.cymezo.comm.model.ReplaceBackgroundResult;
import com.cymezo.institutemaker.activity.ChangeBackgroundActivity;
import com.cymezo.institutemaker.activity.PayActivity;

import app.util.KvStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ChangeBackgroundPayAction extends Lambda<Unit> implements Function0<Unit> {
    public final ChangeBackgroundActivity activity;
    public final ReplaceBackgroundResult.ResultBean bean;
    /**
     * The flag is read when invoke runs, not at construction, so any later write to the ref
     * changes the index and fee chosen.
     */
    public final Ref.BooleanRef multiFlag;

    public ChangeBackgroundPayAction(ChangeBackgroundActivity changeBackgroundActivity, ReplaceBackgroundResult.ResultBean resultBean, Ref.BooleanRef booleanRef) {
        super(0);
        this.activity = changeBackgroundActivity;
        this.bean = resultBean;
        this.multiFlag = booleanRef;
    }

    @Override
    public Unit invoke() {
        ChangeBackgroundActivity changeBackgroundActivity = this.activity;
        ReplaceBackgroundResult.ResultBean resultBean = this.bean;
        Ref.BooleanRef booleanRef = this.multiFlag;
        Intent intent = new Intent(changeBackgroundActivity, PayActivity.class);
        intent.putExtra("serialNumber", resultBean.getSerial_number());
        // With the flag set the index is -1; otherwise it is the color adapter's current
        // selection, for example 3 when the fourth color is selected.
        intent.putExtra("colorIndex", booleanRef.element ? -1 : changeBackgroundActivity.getColorAdapter().selectedIndex);
        int fee;
        if (booleanRef.element) {
            // Multi-background price comes from the cached AppSwitch, 0 when none is stored
            String name = AppSwitch.class.getName();
            // The store is checked for the key before decoding, and the AppSwitch class name
            // serves as that key.
            AppSwitch appSwitch = (AppSwitch) (!KvStore.kv.containsKey(name) ? null : KvStore.kv.decodeParcelable(AppSwitch.class.getName(), AppSwitch.class));
            fee = appSwitch == null ? 0 : appSwitch.getChange_multi_background_price();
        } else {
            // A single-background payment uses the fee carried by the result itself.
            fee = resultBean.getFee();
        }
        intent.putExtra("fee", fee);
        intent.putExtra("from", "ChangeBackgroundActivit");
        changeBackgroundActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
