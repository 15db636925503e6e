/*
 * Holds a CompositeDisposable and a TaskCode LiveData. Its companion offers static helpers that
 * queue a personal-info spreadsheet download with the system DownloadManager and show a toast on
 * success or failure.
 */
package app.viewmodel

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.cymezo.IDphotomaker.R
import app.util.Toaster
import com.cymezo.comm.model.TaskCode
import io.reactivex.disposables.CompositeDisposable

class PersonalInfoViewModel : BaseViewModel() {
    var disposables = CompositeDisposable()
    val taskCode = MutableLiveData<TaskCode>()

    companion object {

        fun downloadPersonalInfo(context: Context, url: String) {
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val request = DownloadManager.Request(Uri.parse(url)).apply {
                setAllowedOverRoaming(true);// 漫游网络
                setAllowedOverMetered(true);// 流量
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);// 下载过程的状态栏中可以显示下载进度，完成后消失
                setTitle("下载");// 标题
                setDescription("个人信息正在下载");// 描述
                // This later call overrides the earlier setAllowedOverRoaming(true), so the
                // request ends up with roaming downloads turned off.
                setAllowedOverRoaming(false);// 是否允许漫游下载
                // The file is saved in the public Pictures folder as the app name followed by
                // 个人信息.xls, which matches the success toast.
                setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_PICTURES,
                        context.getString(R.string.app_name) + "个人信息.xls")
            }
            // enqueue only queues the job, and the returned id is discarded. The download itself
            // runs in the system service.
            manager.enqueue(request)
        }

        fun onDownloadSuccess(result: Unit?) {
            Toaster.postShortToast("个人信息已存放Pictures文件目录下")
        }

        fun onDownloadError(e: Throwable) {
            Toaster.postShortToast("个人信息保存失败")
        }
    }
}
