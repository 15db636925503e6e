/*
 * A no-argument callback that reloads the web activity's web view from the activity's current URL.
 */
package app.idphoto.task;

import android.webkit.WebView;

import com.cymezo.institutemaker.activity.WebActivity;

import app.ids.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The URL is read from the activity when invoke runs rather than captured, so each reload uses the
 * URL current at that moment.
 */
public final class WebReloadAction extends Lambda<Unit> implements Function0<Unit> {
    public final WebActivity activity;

    public WebReloadAction(WebActivity webActivity) {
        super(0);
        this.activity = webActivity;
    }

    @Override
    public Unit invoke() {
        ((WebView) this.activity.findViewById(ViewIds.web_view)).loadUrl(this.activity.getUrl());
        return Unit.INSTANCE;
    }
}
