/*
 * Mutable holder for a photo URL, serial number, clothes-change flag and back number.
 */
package com.cymezo.comm.model

data class PrintPlatformModel(
    var url: String = "",//照片地址
    var serialNumber: String = "",
    var isChooseClothes: Boolean = false,//是否选择换衣服
    var backNumber: Int = 0,
)
