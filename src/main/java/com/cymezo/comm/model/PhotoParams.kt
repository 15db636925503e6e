/*
 * Holds one photo specification (sizes, background colours, format, ppi, print and text options)
 * as a Serializable data class. asCustomSpecInfo converts it into a CustomSpecInfo, passing ppi on
 * as dpi and px_size on as custom_size.
 */
package com.cymezo.comm.model

import java.io.Serializable

data class PhotoParams(
    var background_color: List<SpecBackgroundColor> = emptyList(),
    var file_size: List<String> = emptyList(),
    var format: String = "jpg",
    var is_print: Boolean = false,
    var mm_size: List<String> = emptyList(),
    var px_size: List<String> = emptyList(),
    var spec_id: Int = 0,
    var spec_name: String = "",
    var size_description: String? = null,
    var icon_url: String = "",
    var ppi: Int = 300,
    var place_params: PlaceParams? = null,
    var can_custom_text: Boolean = false,
    var custom_text_box_height: Int = 0
) : Serializable {


    fun asCustomSpecInfo(): CustomSpecInfo {
        // Non-numeric entries are dropped, so ["20","x"] gives [20].
        val fileSize = file_size.mapNotNull { it.toIntOrNull() }
        val format = this.format
        // Unlike the file sizes, any non-numeric pixel entry throws NumberFormatException.
        val pxSize = this.px_size.map { it.toInt() }
        val ppi = this.ppi
        val background_color = this.background_color
        val spec_name = this.spec_name
        return CustomSpecInfo(
            file_size = fileSize,
            dpi = ppi,
            photo_format = format,
            custom_size = pxSize,
            background_color = background_color,
            spec_name = spec_name

        )
    }
}
