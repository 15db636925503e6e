/*
 * Counts down the camera timer on the tv_delay label, one second per step, then hides the label
 * and takes the photo. A zero timer shoots at once.
 */
package app.idphoto.task

import android.view.View
import android.widget.TextView
import com.cymezo.institutemaker.activity.CameraActivity
import kotlinx.android.synthetic.main.activity_camera.*
import kotlinx.coroutines.delay

class DelayShootTask(private val activity: CameraActivity) {
    suspend operator fun invoke() {
        if (activity.timerSeconds == 0) {
            activity.takePhoto()
            return
        }
        activity.tv_delay.visibility = View.VISIBLE
        var time = activity.timerSeconds
        // Trace for timerSeconds 3: the label shows 3, 2 and 1 a second apart, then 0 as it hides
        // and the photo is taken. The loop ends at time -1.
        while (time >= 0) {
            time--
            activity.tv_delay.text = "${time + 1}"
            if (time == -1) {
                activity.tv_delay.visibility = View.GONE
                activity.takePhoto()
            } else {
                delay(1000)
            }
        }
    }
}
