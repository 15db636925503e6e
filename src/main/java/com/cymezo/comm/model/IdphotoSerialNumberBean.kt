/*
 * Serial-number details: fee, print flag, file_bytes as a string, and separate url and url_print
 * lists.
 */
package com.cymezo.comm.model

import java.io.Serializable

data class IdphotoSerialNumberBean(
    val fee: Int,
    val is_print: Boolean,
    val serial_number: String,
    val file_bytes: String,
    val url: List<String>,
    val url_print: List<String>
) : Serializable
