/*
 * Wires each settings row to its action: sharing the app, opening web pages in WebActivity,
 * copying the stored user id and deleting the account. Account deletion has two stages. A
 * confirmation dialog is given a SettingDeleteAccountAction for this activity, and deleteAccount
 * then calls the server and either wipes local storage and returns to the splash screen or shows
 * why it failed.
 */
package com.cymezo.institutemaker.activity

import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import com.cymezo.IDphotomaker.R
import com.cymezo.institutemaker.dialog.DeleteAccountDialog
import app.glide.AppSwitchStore
import app.ids.ViewIds
import app.idphoto.task.BaseActivity
import app.idphoto.task.SettingDeleteAccountAction
import app.idphoto.task.ShareAppTask
import app.network.ApiClient
import app.common.ActivityStack
import app.util.KvStore
import app.util.Toaster
import app.util.clickWithDebounce
import app.util.copyToClipboard
import com.lxj.xpopup.core.PopupInfo
import kotlinx.coroutines.launch

class SettingActivity : BaseActivity(R.layout.activity_setting) {

    override fun setupClickListeners() {
        findViewById<FrameLayout>(ViewIds.layout_recommend).clickWithDebounce {
            launch { ShareAppTask(this@SettingActivity)() }
        }

        findViewById<FrameLayout>(ViewIds.layout_app_info).clickWithDebounce {
            startActivity(
                Intent(this, WebActivity::class.java).putExtra(
                    "url",
                    "https://info.example/app/"
                )
            )
        }

        findViewById<FrameLayout>(ViewIds.layout_copy_user_id).clickWithDebounce {
            // With no stored user id, the tap does nothing and shows no toast.
            KvStore.kv.getString("user_id", null)?.let { userId ->
                copyToClipboard("用户ID", userId)
                Toaster.postShortToast("复制成功~")
            }
        }

        findViewById<TextView>(ViewIds.tv_privacy).clickWithDebounce {
            startActivity(
                Intent(this, WebActivity::class.java)
                    .putExtra("url", AppSwitchStore.agreementUrl)
                    .putExtra("show", true)
                    .putExtra("webtitle", "撤回")
            )
        }

        findViewById<FrameLayout>(ViewIds.layout_delete_account).clickWithDebounce {
            val deleteDialog = DeleteAccountDialog(this)
            // The dialog's confirm handler is an action object bound to this activity, and a fresh
            // PopupInfo is set before the dialog is shown.
            deleteDialog.onConfirm = SettingDeleteAccountAction(this)
            deleteDialog.popupInfo = PopupInfo()
            deleteDialog.show()
        }

        // The personal-info page receives the stored user key and the app id as query parameters,
        // so the web page can identify the account.
        findViewById<FrameLayout>(ViewIds.ll_person).clickWithDebounce {
            startActivity(
                Intent(
                    this@SettingActivity, WebActivity::class.java
                ).putExtra(
                    "url",
                    "https://portal.example/personal/?type=yjy&User-Key=${KvStore.kv.getString("user_key", null)}&App-Key=${AppSwitchStore.appId}"
                ).putExtra("show", true)
            )

        }

        findViewById<FrameLayout>(ViewIds.ll_other).clickWithDebounce {
            startActivity(
                Intent(
                    this@SettingActivity, WebActivity::class.java
                ).putExtra(
                    "url",
                    "https://portal.example/agreement.html?mark=8b63c173348d28c433943d791"
                )
            )
        }
    }

    /**
     * Only a response code of 200 counts as deleted; any other code shows the server's error or a
     * fallback message, and a thrown exception shows a retry message.
     */
    suspend fun deleteAccount() {
        try {
            val result = ApiClient.getHttpApi().cancelUser()
            // hideLoading runs on the success, refusal and exception paths alike, so the loading
            // view is dismissed whatever the outcome.
            hideLoading()
            if (result.code == 200) {
                // Clearing the whole store drops the user id and key along with everything else
                // before the app restarts from the splash screen.
                KvStore.kv.clear()
                ActivityStack.resetToSplash(this)
            } else {
                Toaster.postShortToast(result.error ?: "注销失败，请联系客服处理")
            }
        } catch (e: Exception) {
            hideLoading()
            Toaster.postShortToast("注销失败，请重试或联系客服处理")
        }
    }

}
