/*
 * Replaces the background colour of a photo. replaceBackground reads the image from a Uri and
 * uploads it to OSS. It then sends the returned key to the background API and posts either the
 * result or an error to LiveData. clothesGroups is filled by the getClothes extension.
 */
package app.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import com.cymezo.comm.model.ClothesGroupBean
import com.cymezo.comm.model.ReplaceBackgroundResult

class AdjustPhotoViewModel : ManufactureViewModel() {
    /**
     * 衣服颜色数据，组合式数据类型
     */
    val clothesGroups = MutableLiveData<List<ClothesGroupBean>>()
    /**
     * 更换颜色结果
     */
    val backgroundResult = MutableLiveData<ReplaceBackgroundResult.ResultBean>()

    /**
     * 背景底色更换
     */
    fun replaceBackground(uri: Uri) = launch {
        val imageBytes = readBytes(uri)
        val oss = upOss(imageBytes)
        // A null key means either the Uri could not be read or the upload failed, because upOss
        // returns null when given null bytes.
        if (oss == null) {
            errorMessage.postValue(errorMessages[0])
            return@launch
        }
        val response = request {
            ApiClient.getHttpApi().replaceBackground(ApiClient.jsonBody("key" to oss))
        }
        if (response.success) {
            backgroundResult.postValue(response.result)
        } else {
            errorMessage.postValue(response.error)
        }
    }
}
