/*
 * Calls SplashActivity.initUmeng, then waits so the splash stays at least four seconds before
 * MainActivity opens.
 */
package app.idphoto.task

import android.content.Intent
import com.cymezo.institutemaker.activity.MainActivity
import com.cymezo.institutemaker.activity.SplashActivity
import kotlinx.coroutines.delay

class StartMainTask(private val activity: SplashActivity) {
    suspend operator fun invoke() {
        SplashActivity.initUmeng(activity)
        // For example, 1500 ms elapsed gives a 2500 ms delay, and 4000 ms or more gives no delay.
        val startDiff = System.currentTimeMillis() - activity.startTime
        if (startDiff < 4000) {
            delay(4000 - startDiff)
        }
        activity.startActivity(Intent(activity, MainActivity::class.java))
        // Finishing removes the splash from the back stack.
        activity.finish()
    }
}
