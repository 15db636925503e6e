/*
 * Response model whose result lists title and content entries, each with a mutable flag.
 */
package com.cymezo.comm.model

class Questions : BaseResponse() {
    var result: List<ResultBean> = emptyList()

    data class ResultBean(
        val title: String = "",
        val content: String = "",
        var unfolded: Boolean = false//是否展开
    )
}
