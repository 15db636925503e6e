/*
 * A no-argument callback that asks the web activity to save the image at the captured URL when
 * run.
 */
package app.idphoto.task;

import com.cymezo.institutemaker.activity.WebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WebLoadUrlAction extends Lambda<Unit> implements Function0<Unit> {
    public final WebActivity activity;
    /**
     * The URL is fixed at construction and passed unchanged to saveWebImage.
     */
    public final String url;

    public WebLoadUrlAction(WebActivity activity, String url) {
        super(0);
        this.activity = activity;
        this.url = url;
    }

    @Override
    public Unit invoke() {
        this.activity.saveWebImage(this.url);
        return Unit.INSTANCE;
    }
}
