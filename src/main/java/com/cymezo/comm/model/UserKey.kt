/*
 * A response that pairs user_key with user_id, and both are non-null strings.
 */
package com.cymezo.comm.model

data class UserKey(val user_key: String, val user_id: String) : BaseResponse()
