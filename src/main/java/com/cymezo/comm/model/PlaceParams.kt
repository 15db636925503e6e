/*
 * Serializable placement data for PhotoParams: nullable nested integer lists plus a rotation flag.
 */
package com.cymezo.comm.model

import java.io.Serializable

data class PlaceParams(
    val params: List<List<Int>>? = null,
    val is_rotate: Boolean = false
) : Serializable
