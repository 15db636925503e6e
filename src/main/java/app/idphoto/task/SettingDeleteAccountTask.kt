/*
 * Runs SettingActivity's account deletion as a suspending task.
 */
package app.idphoto.task

import com.cymezo.institutemaker.activity.SettingActivity

class SettingDeleteAccountTask(private val activity: SettingActivity) {
    suspend operator fun invoke() {
        activity.deleteAccount()
    }
}
