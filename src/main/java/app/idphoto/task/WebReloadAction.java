package app.idphoto.task;

import com.cymezo.institutemaker.activity.WebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WebReloadAction extends Lambda implements Function0<Unit> {
    public final WebActivity activity;

    public WebReloadAction(WebActivity webActivity) {
        super(0);
        this.activity = webActivity;
    }

    @Override
    public Object invoke() {
        this.activity.handleCancel();
        return Unit.INSTANCE;
    }
}
