/*
 * A touch listener that hides the camera guide tips image on any touch of the view it is attached
 * to.
 */
package app.idphoto.task;

import android.view.MotionEvent;
import android.view.View;

import com.cymezo.IDphotomaker.R;
import com.cymezo.institutemaker.activity.CameraActivity;

public final class CameraTouchListener implements View.OnTouchListener {
    public final CameraActivity activity;

    public CameraTouchListener(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.findViewById(R.id.iv_camera_guide_tips).setVisibility(View.GONE);
        // Returning false leaves the event unconsumed, so the touched view still handles it.
        return false;
    }
}
