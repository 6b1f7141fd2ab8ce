package com.pelvera.scoreinpocket.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer to a verified code: the token that UserManager stores for later calls.
 */
data class AuthToken(
        @Expose
        @SerializedName("token")
        val token: String
) : Serializable
