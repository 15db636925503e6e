/*
 * Flips the unfolded flag of the bound FAQ bean and redraws only that position. QuestionAdapter's
 * bind then shows or hides the content and swaps the arrow icon.
 */
package app.adapter2;

import com.cymezo.comm.model.Questions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToggleQuestionAction extends Lambda<Unit> implements Function0<Unit> {
    public final Questions.ResultBean bean;
    public final QuestionAdapter adapter;
    public final int position;

    public ToggleQuestionAction(Questions.ResultBean bean, QuestionAdapter adapter, int position) {
        super(0);
        this.bean = bean;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public Unit invoke() {
        bean.setUnfolded(!bean.getUnfolded());
        // The state lives in the bean, not in the view, so it survives recycling. Only this row is
        // rebound.
        adapter.notifyItemChanged(position);
        return Unit.INSTANCE;
    }
}
