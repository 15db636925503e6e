package app.viewmodel

import app.network.ApiClient
import com.cymezo.comm.model.SpecInfo

class SearchViewModel : BaseViewModel() {

    val specs = e.o.q<List<SpecInfo>>()

    init {
        e.o.q<Any>()
    }

    val hotWords = e.o.q<List<String>>()

    /**
     * 热门搜索
     */
    fun hotSearch() = launch {
        val response = request {
            ApiClient.getHttpApi().getHotSearchSpecs()
        }

        if (response.success) {
            hotWords.i(response.result)
        } else {
            errorMessage.i(response.error)
        }
    }


    /**
     * 搜索规格
     */
    fun search(text: String) = launch {
        if (text.replace("\\", "")
                .replace("/", "")
                .replace("&", "")
                .replace("?", "")
                .replace(" ", "")
                .replace("&", "").isBlank()
        ) {
            errorMessage.i("输入不能为空")
        } else {
            val response = request {
                ApiClient.getHttpApi().searchSpecs(text)
            }

            if (response.success) {
                specs.i(response.result)
            } else {
                errorMessage.i(response.error)
            }
        }

    }


}
