/*
 * Shares the app through ShareUtil. The share uses a fixed link, the launcher icon, the app name
 * as title and a fixed description.
 */
package app.idphoto.task

import com.braviro.R
import com.cymezo.institutemaker.activity.SettingActivity
import app.util.ShareUtil

class ShareAppTask(private val activity: SettingActivity) {
    suspend operator fun invoke() {
        val title = activity.getString(R.string.app_name)
        ShareUtil.share(
            activity,
            "http://share.example/mobile",
            com.cymezo.IDphotomaker.R.mipmap.ic_launcher1,
            title,
            "智能美颜证件照App：20秒一键拍摄合格证件照，全球证件照专业检测平台"
        )
    }
}
