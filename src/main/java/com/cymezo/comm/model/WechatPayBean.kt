/*
 * A pay response whose result is null until filled, and every ResultBean field is nullable, so
 * check each before use.
 */
package com.cymezo.comm.model

import java.io.Serializable

class WechatPayBean : BaseResponse() {
    var result: ResultBean? = null

    data class ResultBean(val appid: String?, val noncestr: String?, val partnerid: String?, val prepayid: String?, val sign: String?, val timestamp: String?) : Serializable
}
