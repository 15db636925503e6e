/*
 * A named, typed entry that holds a nullable list of urls and a list of px_size integers.
 */
package com.cymezo.comm.model

import java.io.Serializable

data class UrlExtra(val name: String, val type: String, val urls: List<String>?, val px_size: List<Int>) : Serializable
