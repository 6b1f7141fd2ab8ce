/*
 * User account as received from JSON, with a required id and phone and optional name, email and
 * deletion fields.
 */
package com.pelvera.scoreinpocket.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class User(
        @Expose
        @SerializedName("id")
        val id: Int,
        @Expose
        @SerializedName("phone")
        val phone: String,
        @Expose
        @SerializedName("nickName")
        val nickName: String?,
        @SerializedName("fullName")
        val fullName: String?,
        @Expose
        @SerializedName("firstName")
        val firstName: String?,
        @Expose
        @SerializedName("lastName")
        val lastName: String?,
        @Expose
        @SerializedName("email")
        val email: String?,
        @Expose
        @SerializedName("deletedAt")
        val deletedAt: String?
) : Serializable
