/*
 * Single-method listener that receives a changed FairLevel value.
 */
package app.ui.callback;

import com.cymezo.comm.model.FairLevel;

public interface FairLevelCallback {
    void onFairLevelChanged(FairLevel fairLevel);
}
