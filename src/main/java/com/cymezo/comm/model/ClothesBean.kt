/*
 * Pairs a clothes key with its URL, both non-null strings.
 */
package com.cymezo.comm.model

data class ClothesBean(
  val clothes_key: String,
  val url: String
)
