/*
 * Holds one named group of ClothesBean entries in list order.
 */
package com.cymezo.comm.model

data class ClothesGroupBean(
    val group_name: String,
    val value: List<ClothesBean>
)
