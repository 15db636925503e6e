/*
 * A one-argument callback that, given a color index, reloads the change-background photo from the
 * matching entry of the result's file name list.
 */
package app.idphoto.task;

import com.cymezo.comm.model.ReplaceBackgroundResult;
import com.cymezo.institutemaker.activity.ChangeBackgroundActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChangeBackgroundColorAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final ChangeBackgroundActivity activity;
    public final ReplaceBackgroundResult.ResultBean bean;

    public ChangeBackgroundColorAction(ChangeBackgroundActivity changeBackgroundActivity, ReplaceBackgroundResult.ResultBean resultBean) {
        super(1);
        this.activity = changeBackgroundActivity;
        this.bean = resultBean;
    }

    @Override
    public Unit invoke(Integer colorIndex) {
        // The index is used directly as a list position: index 2 loads the third file name, and an
        // index outside the list throws.
        this.activity.reloadPhoto(this.bean.getFile_name_list().get(colorIndex));
        return Unit.INSTANCE;
    }
}
