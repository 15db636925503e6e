package com.cymezo.institutemaker.activity

import android.content.Intent
import android.os.Process
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import app.glide.AppSwitchStore
import app.shared.maker.base.BaseActivity
import app.idphoto.task.SplashPrivacyTask
import app.idphoto.task.StartMainTask
import app.network.ApiClient
import app.util.KvStore
import app.shared.common.util.toRichText
import com.cymezo.comm.dialog.MessageDialog
import com.cymezo.comm.model.AppSwitch
import com.cymezo.comm.model.UserKey
import com.umeng.commonsdk.UMConfigure
import f.h.b.h.d
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity(com.cymezo.IDphotomaker.R.layout.activity_splash) {
    private var startTime = 0L

    override fun init() {
        super.init()
        startTime = System.currentTimeMillis()
    }
    override fun dataProcess() {
        if (KvStore.getBoolean("showPrivacyDialog", true)) {
            showPrivacyDialog(-1, false)
        } else {
            launch {
                initAppConfig()
            }
        }
    }

    private suspend fun initAppConfig() {
        var userKey = KvStore.getString("user_key")
        if (userKey.isNullOrBlank()) {
            userKey = try {
                val key = ApiClient.getHttpApi().getUserKey()
                KvStore.putString("user_key", key.user_key)
                KvStore.putString("user_id", key.user_id)
                userKey
            } catch (e: Exception) {
                // retry after a short pause until the user key is fetched
                delay(400)
                initAppConfig()
                return
            }
        }

        val appSwitch = try {
            ApiClient.getHttpApi().getAppSwitch()
        } catch (e: Exception) {
            null
        }
        if (appSwitch != null) {
            KvStore.putObject(AppSwitch::class.java.name, appSwitch)
            if (KvStore.kv.getInt("privacy_agreements_version", -1) == -1) {
                KvStore.putInt("privacy_agreements_version", appSwitch.privacy_agreements_version)
            }
            if (KvStore.kv.getInt("privacy_agreements_version", -1) < appSwitch.privacy_agreements_version) {
                showPrivacyDialog(appSwitch.privacy_agreements_version, true)
            } else {
                launch {
                    StartMainTask(this@SplashActivity)
                }
            }
        } else {
            // retry after a short pause until the app switch is fetched
            delay(400)
            initAppConfig()
        }
    }
    companion object {

        fun startPrivacyActivity(activity: SplashActivity) {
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
            isAutoDismiss = false
            setTitle(if (isUpdate) "隐私协议更新通知" else "温馨提示")
            val stringBuilder = SpannableStringBuilder("")
            stringBuilder.append("       亲爱的用户您好!我们非常重视您的个人信息和隐私保护，为了方便您了解相关内容，我们将通过".toRichText().spannable)
            stringBuilder.append("《隐私协议》".toRichText().click(color) {
                startPrivacyActivity(this@SplashActivity)
            }.color(color).spannable)
            stringBuilder.append("向您说明。请您在使用产品前仔细阅读".toRichText().spannable)
            stringBuilder.append("《隐私协议》".toRichText().click(color) {
                startPrivacyActivity(this@SplashActivity)
            }.color(color).spannable)
            stringBuilder.append("了解详细信息。 如您同意，请点击“同意”开始接受我们的服务。".toRichText().spannable)
            stringBuilder.append("\n您可通过'设置-隐私协议'再次查看".toRichText().spannable)
            setContent(stringBuilder)
            setConfirm("同意".toRichText().color(color).spannable)
            setOnCancelListener {
                Process.killProcess(Process.myPid())
            }
            setOnConfirmListener {
                KvStore.putBoolean("showPrivacyDialog", false)
                i()
                if (isUpdate) {
                    KvStore.putInt("privacy_agreements_version", privacyAgreementsVersion)
                }
                this@SplashActivity.launch {
                    SplashPrivacyTask(this@SplashActivity)
                }
            }
        }

        val host = d().apply {
            a = false
            b = false
            J = true
        }

        messageDialog.a = host
        messageDialog.w()
    }
}
