/*
 * Describes a custom photo spec; only custom_size and background_color have no default and must be
 * passed.
 */
package com.cymezo.comm.model

import java.io.Serializable

/**
 * Without arguments this gives 300 dpi, jpg, an empty file_size list, null ratios and is_print
 * false.
 */
data class CustomSpecInfo(
    val file_size: List<Int> = emptyList(),
    val dpi: Int = 300,
    val photo_format: String = "jpg",
    val custom_size: List<Int>,
    val background_color: List<SpecBackgroundColor>,
    val ratios: String? = null,
    val spec_name: String = "自定义规格",
    val is_print: Boolean = false
) : Serializable
