/*
 * Bundles survey type, name, email and platform strings as a Gson-serialized payload, each field
 * written under its own property name.
 */
package com.pelvera.scoreinpocket.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SurveyParams(
        @Expose
        @SerializedName("type")
        val type: String,
        @Expose
        @SerializedName("name")
        val name: String,
        @Expose
        @SerializedName("email")
        val email: String,
        @Expose
        @SerializedName("platform")
        val platform: String
):Serializable
