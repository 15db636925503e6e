/*
 * Listener for loading start and finish events and for a selected SpecInfo.
 */
package app.ui.callback;

import com.cymezo.comm.model.SpecInfo;

public interface SpecActionCallback {
    void onLoadingStart();

    void onLoadingFinish();

    void onSpecSelected(SpecInfo specInfo);
}
