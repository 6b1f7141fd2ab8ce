/*
 * Gson-mapped body with one field, serialized under the JSON key "phone".
 */
package com.pelvera.scoreinpocket.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthBody(
    @Expose
    @SerializedName("phone")
    val phone: String,
)
