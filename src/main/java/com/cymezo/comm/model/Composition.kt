/*
 * Pairs a basic price with a list of AdditionalComposition entries; basic_price is 0 when not
 * given.
 */
package com.cymezo.comm.model

import java.io.Serializable

data class Composition(
    val basic_price: Int = 0,
    val additional_composition: List<AdditionalComposition>
) : Serializable
