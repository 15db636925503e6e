/*
 * Named colour pair; toDrawable and RoundRectangleColorView force both to full alpha.
 */
package com.cymezo.comm.model

import java.io.Serializable

data class SpecBackgroundColor(
    val color_name: String = "",//颜色名称
    val start_color: Int = 0,//渐变起始色
    val enc_color: Int = 0//渐变结束色
) : Serializable
