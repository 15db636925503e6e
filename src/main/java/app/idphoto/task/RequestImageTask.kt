/*
 * Posts the print request as a JSON body to get a print-platform image key. It passes that key to
 * the page in the activity's web view by calling __onAppMessage with type uploadImage. A server
 * error is shown as a short toast, and any exception shows a fixed retry message.
 */
package app.idphoto.task

import app.network.ApiClient
import app.util.Toaster
import com.cymezo.comm.model.PrintPlatformData
import com.cymezo.comm.model.RequestPrintData
import com.cymezo.institutemaker.activity.PrintPlatformActivity
import kotlinx.android.synthetic.main.activity_web.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RequestImageTask(val requestData: RequestPrintData, val activity: PrintPlatformActivity) {
    suspend operator fun invoke() {
        try {
            val printPlatformData = ApiClient.httpApi.getPrintPlatformKey(ApiClient.jsonBody(requestData))
            // Loading is hidden before the result is checked, so it closes on both outcomes.
            activity.hideLoading()
            if (printPlatformData.success) {
                // The WebView call is launched on Dispatchers.Main from the activity's scope.
                activity.launch(Dispatchers.Main) {
                    activity.web_view.loadUrl("javascript:__onAppMessage({type:'uploadImage',value:'${printPlatformData.image_key}'})")
                }
            } else {
                Toaster.postShortToast(printPlatformData.error)
            }
        } catch (e: Exception) {
            // Hidden here too, because an exception may skip the call in the try block.
            activity.hideLoading()
            Toaster.postShortToast("获取数据失败，请重试")
        }
    }
}
