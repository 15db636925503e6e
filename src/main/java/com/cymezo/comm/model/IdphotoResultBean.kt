/*
 * Links one cloth_id to its image_url and key, all non-null strings.
 */
package com.cymezo.comm.model

import java.io.Serializable

data class IdphotoResultBean(
    val cloth_id: String,
    val image_url: String,
    val key: String
) : Serializable
