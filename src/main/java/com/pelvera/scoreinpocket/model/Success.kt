/*
 * Holds a Gson-read success flag and message; both default to null, so a missing field stays null.
 */
package com.pelvera.scoreinpocket.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Success(
        @Expose
        @SerializedName("success")
        val success: Boolean? = null,

        @Expose
        @SerializedName("message")
        val message: String? = null
) : Serializable
