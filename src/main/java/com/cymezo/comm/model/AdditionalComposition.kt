/*
 * A Serializable pair of a nullable exp string and an int price that defaults to 0.
 */
package com.cymezo.comm.model

import java.io.Serializable

data class AdditionalComposition(
  val exp: String? = null,
  val price: Int = 0
) : Serializable
