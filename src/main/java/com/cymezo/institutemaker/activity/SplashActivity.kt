/*
 * Gates app startup on privacy consent and remote configuration. observeData picks the path: until
 * the stored "showPrivacyDialog" flag is cleared, the consent dialog is shown. Afterwards
 * initAppConfig runs in a coroutine, makes sure a user key is stored, fetches the AppSwitch config
 * and caches it in KvStore. It then compares the cached privacy version with the server's and
 * either reopens the dialog as an update notice or runs StartMainTask. Agreeing clears the flag,
 * records the version on updates and runs SplashPrivacyTask, while cancelling kills the process.
 */
package com.cymezo.institutemaker.activity

import android.content.Intent
import android.os.Process
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import app.glide.AppSwitchStore
import app.idphoto.task.BaseActivity
import app.idphoto.task.SplashPrivacyTask
import app.idphoto.task.StartMainTask
import app.network.ApiClient
import app.util.KvStore
import app.util.StyledText
import com.cymezo.comm.dialog.MessageDialog
import com.cymezo.comm.model.AppSwitch
import com.cymezo.comm.model.UserKey
import com.umeng.commonsdk.UMConfigure
import com.lxj.xpopup.core.PopupInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity(com.cymezo.IDphotomaker.R.layout.activity_splash) {
    var startTime = 0L

    override fun init() {
        super.init()
        startTime = System.currentTimeMillis()
    }
    override fun observeData() {
        // The flag defaults to true, so a fresh install sees the consent dialog first. The -1
        // version argument is ignored there because isUpdate is false.
        if (KvStore.kv.getBoolean("showPrivacyDialog", true)) {
            showPrivacyDialog(-1, false)
        } else {
            launch {
                initAppConfig()
            }
        }
    }

    suspend fun initAppConfig() {
        var userKey = KvStore.kv.getString("user_key", null)
        // The key request runs only when no key is stored, and on success the server's key and id
        // are written to KvStore.
        if (userKey.isNullOrBlank()) {
            userKey = try {
                val key = ApiClient.getHttpApi().getUserKey()
                KvStore.kv.putString("user_key", key.user_key)
                KvStore.kv.putString("user_id", key.user_id)
                userKey
            } catch (e: Exception) {
                // retry after a short pause until the user key is fetched
                delay(400)
                initAppConfig()
                return
            }
        }

        // A failed request becomes null, so network errors and a missing config both take the
        // retry branch below.
        val appSwitch = try {
            ApiClient.getHttpApi().getAppSwitch()
        } catch (e: Exception) {
            null
        }
        if (appSwitch != null) {
            KvStore.kv.encode(AppSwitch::class.java.name, appSwitch)
            // A missing stored version (-1) is seeded with the server's value, so the first run
            // after consent does not show the update notice. For example, stored -1 and server 3
            // store 3, then 3 < 3 is false and the main task starts.
            if (KvStore.kv.getInt("privacy_agreements_version", -1) == -1) {
                KvStore.INSTANCE.putInt("privacy_agreements_version", appSwitch.privacy_agreements_version)
            }
            // Only a strictly newer server version reopens the dialog. Stored 2 with server 3
            // shows the update notice, and agreeing stores 3.
            if (KvStore.kv.getInt("privacy_agreements_version", -1) < appSwitch.privacy_agreements_version) {
                showPrivacyDialog(appSwitch.privacy_agreements_version, true)
            } else {
                launch {
                    StartMainTask(this@SplashActivity)()
                }
            }
        } else {
            // retry after a short pause until the app switch is fetched
            delay(400)
            initAppConfig()
        }
    }
    companion object {

        /**
         * Opens WebActivity with the agreement URL held by AppSwitchStore, and both clickable
         * links in the dialog call this.
         */
        fun openPrivacyAgreement(activity: SplashActivity) {
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra("url", AppSwitchStore.agreementUrl)
            activity.startActivity(intent)
        }

        fun initUmeng(activity: SplashActivity) {
            UMConfigure.init(activity, "YOUR_UMENG_APP_KEY", AppSwitchStore.channel, UMConfigure.DEVICE_TYPE_PHONE, null)
        }
    }

    private fun showPrivacyDialog(privacyAgreementsVersion: Int, isUpdate: Boolean) {
        val color = ContextCompat.getColor(this, com.braviro.R.color.colorAccent)
        val messageDialog = MessageDialog(this).apply {
            autoDismiss = false
            setTitle(if (isUpdate) "隐私协议更新通知" else "温馨提示")
            val content = SpannableStringBuilder("")
            content.append(StyledText("       亲爱的用户您好!我们非常重视您的个人信息和隐私保护，为了方便您了解相关内容，我们将通过").spannable)
            content.append(StyledText("《隐私协议》").clickable(color) {
                openPrivacyAgreement(this@SplashActivity)
            }.color(color).spannable)
            content.append(StyledText("向您说明。请您在使用产品前仔细阅读").spannable)
            content.append(StyledText("《隐私协议》").clickable(color) {
                openPrivacyAgreement(this@SplashActivity)
            }.color(color).spannable)
            content.append(StyledText("了解详细信息。 如您同意，请点击“同意”开始接受我们的服务。").spannable)
            content.append(StyledText("\n您可通过'设置-隐私协议'再次查看").spannable)
            setContent(content)
            setConfirm(StyledText("同意").color(color).spannable)
            // Declining leaves no way into the app, because the process is killed.
            setOnCancelListener {
                Process.killProcess(Process.myPid())
            }
            setOnConfirmListener {
                KvStore.kv.putBoolean("showPrivacyDialog", false)
                dismiss()
                if (isUpdate) {
                    // Only updates store the version here. After a first-time consent,
                    // initAppConfig seeds it on a later launch.
                    KvStore.INSTANCE.putInt("privacy_agreements_version", privacyAgreementsVersion)
                }
                this@SplashActivity.launch {
                    SplashPrivacyTask(this@SplashActivity)()
                }
            }
        }

        // Back presses and outside taps cannot close the dialog, and autoDismiss is off, so it
        // stays open until the user agrees or cancels.
        val popupInfo = PopupInfo().apply {
            isDismissOnBackPressed = false
            isDismissOnTouchOutside = false
            isDestroyOnDismiss = true
        }

        messageDialog.popupInfo = popupInfo
        messageDialog.show()
    }
}
