/*
 * A no-argument callback that hands a background replacement result to the change-background
 * activity's bindPaySection, so the pay section is built for that result.
 */
package app.idphoto.task;

import com.cymezo.comm.model.ReplaceBackgroundResult;
import com.cymezo.institutemaker.activity.ChangeBackgroundActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChangeBackgroundApplyAction extends Lambda<Unit> implements Function0<Unit> {
    public final ChangeBackgroundActivity activity;
    /**
     * The result is captured at construction, and the same bean is bound each time invoke runs.
     */
    public final ReplaceBackgroundResult.ResultBean bean;

    public ChangeBackgroundApplyAction(ChangeBackgroundActivity changeBackgroundActivity, ReplaceBackgroundResult.ResultBean resultBean) {
        super(0);
        this.activity = changeBackgroundActivity;
        this.bean = resultBean;
    }

    @Override
    public Unit invoke() {
        this.activity.bindPaySection(this.bean);
        return Unit.INSTANCE;
    }
}
