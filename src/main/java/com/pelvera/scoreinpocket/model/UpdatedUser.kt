/*
 * Profile fields sent when editing a user, every one nullable with a null default, so
 * UpdatedUser() builds an empty instance and callers fill in only what changed.
 */
package com.pelvera.scoreinpocket.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UpdatedUser(
        @Expose
        @SerializedName("firstName")
        var firstName: String? = null,
        @Expose
        @SerializedName("lastName")
        var lastName: String? = null,
        @Expose
        @SerializedName("nickName")
        var nickName: String? = null,
        @Expose
        @SerializedName("email")
        var email: String? = null
) : Serializable
