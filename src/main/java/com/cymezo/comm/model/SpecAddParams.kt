/*
 * Serializable wrapper around a list of background colours, empty by default.
 */
package com.cymezo.comm.model

import java.io.Serializable

data class SpecAddParams(
    val background_color: List<SpecBackgroundColor> = emptyList()//订单的背景色
) : Serializable
