/*
 * Pairs two optional image entries, formal and origin, each with a URL and serial number.
 */
package com.cymezo.comm.model

data class PrintUrlData(
    var formal: DataBean? = null,
    var origin: DataBean? = null
) {
    data class DataBean(
        var imageUrl: String,
        var serialNumber: String
    )
}
