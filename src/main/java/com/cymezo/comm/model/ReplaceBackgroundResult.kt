/*
 * Response whose nullable result carries a serial number, an integer fee, file names and
 * background colours.
 */
package com.cymezo.comm.model

class ReplaceBackgroundResult : BaseResponse() {
    var result: ResultBean? = null

    data class ResultBean(
        val serial_number: String = "",
        val fee: Int = 0,
        val file_name_list: List<String> = emptyList(),//每种背景色的照片地址
        val back_colors: List<SpecBackgroundColor> = emptyList()
    )
}
