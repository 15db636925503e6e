/*
 * Shows a loading indicator and asks the server for the photography_course link. If the response
 * reports success, it opens WebActivity with the link in the "url" extra. Then it hides the
 * loading indicator.
 */
package app.idphoto.task

import android.content.Intent
import app.network.ApiClient
import com.cymezo.institutemaker.activity.CameraActivity
import com.cymezo.institutemaker.activity.WebActivity

class PhotographyCourseTask(private val activity: CameraActivity) {

    suspend operator fun invoke() {
        activity.showLoading()
        // Failures while loading or opening the course page are ignored
        runCatching {
            val link = ApiClient.httpApi.getLinkResources("photography_course")
            if (link.success) {
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtra("url", link.url)
                activity.startActivity(intent)
            }
        }
        // Sits outside runCatching, so the loader is hidden whether the request throws, fails or
        // succeeds.
        activity.hideLoading()
    }
}
