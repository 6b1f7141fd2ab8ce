/*
 * Serializable Gson body whose single flag travels under the JSON key "opinionSurvey", not
 * "active".
 */
package com.pelvera.scoreinpocket.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ActiveBody(
    @Expose
    @SerializedName("opinionSurvey")
    val active: Boolean,
) : Serializable
