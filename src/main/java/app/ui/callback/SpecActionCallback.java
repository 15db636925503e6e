package app.ui.callback;

import com.cymezo.comm.model.SpecInfo;

public interface SpecActionCallback {
    void onCancel();

    void onRetry();

    void onSpecSelected(SpecInfo specInfo);
}
