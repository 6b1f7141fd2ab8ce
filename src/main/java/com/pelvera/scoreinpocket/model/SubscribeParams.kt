/*
 * Carries a push id, country and language, all non-null, as a Gson-serialized payload under the
 * same property names.
 */
package com.pelvera.scoreinpocket.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubscribeParams(
        @Expose
        @SerializedName("pushId")
        val pushId: String,

        @Expose
        @SerializedName("country")
        val country: String,

        @Expose
        @SerializedName("language")
        val language: String
) : Serializable
