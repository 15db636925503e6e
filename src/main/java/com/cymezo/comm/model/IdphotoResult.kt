/*
 * Holds an ID-photo response and overrides the data-class equals, hashCode and toString so that
 * beauty_intermediate_result plays no part in them.
 */
package com.cymezo.comm.model

import java.io.Serializable

data class IdphotoResult(
    val dress_up_message: String?,
    val beauty_intermediate_result: String,
    val result: List<IdphotoResultBean>
)
    : BaseResponse(), Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Classes must match exactly, so an instance of a subclass never equals this one.
        if (javaClass != other?.javaClass) return false

        other as IdphotoResult

        // Only these two fields are compared, so results that differ only in
        // beauty_intermediate_result are equal.
        if (dress_up_message != other.dress_up_message) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // A null message counts as 0, and the hash mixes in only the fields that equals checks.
        var hash = dress_up_message?.hashCode() ?: 0
        hash = 31 * hash + result.hashCode()
        return hash
    }

    override fun toString(): String {
        // beauty_intermediate_result always prints as empty quotes, whatever its value.
        return "IdphotoResult(dress_up_message=$dress_up_message, beauty_intermediate_result='', result=$result)"
    }
}
