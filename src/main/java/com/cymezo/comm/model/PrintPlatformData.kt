/*
 * BaseResponse subtype carrying an image key, image URL, spec name and units per printing.
 */
package com.cymezo.comm.model

data class PrintPlatformData(
    val image_key: String,
    val spec_name: String,
    val unit_per_printing: Int,
    val image_url: String
) : BaseResponse()
