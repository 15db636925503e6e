/*
 * Holds an ad's image URL and jump URL, both of which may be null.
 */
package com.cymezo.comm.model

data class AdBean(
  val img_url: String?,
  val jump_url: String?
)
