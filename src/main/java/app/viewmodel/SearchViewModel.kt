/*
 * Holds search state: hot words and matching specs go to their LiveData, failures to errorMessage,
 * each request running in a coroutine from launch.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import com.cymezo.comm.model.SpecInfo

class SearchViewModel : BaseViewModel() {

    val specs = MutableLiveData<List<SpecInfo>>()

    val hotWords = MutableLiveData<List<String>>()

    /**
     * 热门搜索
     */
    fun hotSearch() = launch {
        val response = request {
            ApiClient.getHttpApi().getHotSearchSpecs()
        }

        if (response.success) {
            hotWords.postValue(response.result)
        } else {
            errorMessage.postValue(response.error)
        }
    }


    /**
     * 搜索规格
     */
    fun search(text: String) = launch {
        // Blank after stripping backslash, slash, ampersand, question mark and spaces means an
        // error: "/ ?" strips to "" and is rejected, while "a / b" becomes "ab" and passes.
        if (text.replace("\\", "")
                .replace("/", "")
                .replace("&", "")
                .replace("?", "")
                .replace(" ", "")
                .replace("&", "").isBlank()
        ) {
            errorMessage.postValue("输入不能为空")
        } else {
            val response = request {
                // The unstripped text is sent, so "a / b" is searched as typed.
                ApiClient.getHttpApi().searchSpecs(text)
            }

            if (response.success) {
                specs.postValue(response.result)
            } else {
                errorMessage.postValue(response.error)
            }
        }

    }


}
