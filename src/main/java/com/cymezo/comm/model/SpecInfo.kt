/*
 * Holds display and crop settings for a spec, is Serializable, and only photo_params must be
 * supplied while the others have defaults.
 */
package com.cymezo.comm.model

import java.io.Serializable

data class SpecInfo(val hot_icon: Boolean = false, // 显示热门标识
                    val face_params: List<String> = listOf(),
                    var photo_params: PhotoParams, // 裁剪参数
                    var is_custom: Boolean = false // 是否支持用户自定义输入
                   ) : Serializable
