/*
 * Java-serializable order record that, unlike the sibling models, does not extend BaseResponse;
 * every property has a default, so Kotlin also gives it a no-argument constructor on the JVM.
 */
package com.cymezo.comm.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Most fields default to empty, zero or false; mm_size and px_size default to two empty strings,
 * so indexes 0 and 1 are always readable; only the nullable fields here need null checks.
 */
data class OrderInfo(
    val ppi: Int? = null,
    val order_id: String = "",//订单号
    val spec_name: String = "",//规格名
    val paymmet_time: Int = 0,//支付时间
    val create_time: Long = 0,//创建时间
    val waiver_amount: Int = 0,//减免金额
    val out_time: Int = 0,//有效时间
    val url: List<String> = listOf(),//照片地址
    val url_print: List<String>? = null,
    val url_extra: ArrayList<UrlExtra>? = null,
    val serial_number: String = "",//序列号
    val spec_id: Int = 0,
    val fee: Int = 0,
    val is_print: Boolean = false,
    val order_state: Boolean = false,
    val extraction_code: String? = null,
    val is_fair: Boolean = false,//是否是公平购
    val back_number: Int = 0,//订单序号
    val mm_size: List<String> = listOf("", ""),//图片物理尺寸
    val px_size: List<String> = listOf("", ""),//图片像素尺寸
    val spec_add_params: SpecAddParams? = null,//图片设置物理尺寸
    val composition: Composition? = null,
    val file_bytes: String = "",//下载大小
    val url_hyaline: String? = null//证件照透明底地址
) : Serializable
