/*
 * Runs the splash screen's app configuration setup as a suspending task.
 */
package app.idphoto.task

import com.cymezo.institutemaker.activity.SplashActivity

class SplashPrivacyTask(private val activity: SplashActivity) {
    suspend operator fun invoke() {
        activity.initAppConfig()
    }
}
