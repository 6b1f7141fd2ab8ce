/*
 * Gson request body that pairs a tournament id with a password, under the keys id and password.
 */
package com.pelvera.scoreinpocket.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PasswordVerify(
        @Expose
        @SerializedName("id")
        var mTournamentId: String? = null,
        @Expose
        @SerializedName("password")
        var mPassword: String? = null)
