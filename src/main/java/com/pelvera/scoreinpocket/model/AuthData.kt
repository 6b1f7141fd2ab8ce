/*
 * Gson model carrying a phone, a code, a restore flag and an optional expiry sent as a string.
 * smsCode is the only mutable field.
 */
package com.pelvera.scoreinpocket.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class AuthData (
    @Expose
    @SerializedName("phone")
    val phone: String,

    @Expose
    @SerializedName("code")
    var smsCode: String,

    @Expose
    @SerializedName("restore")
    val restore: Boolean,

    @Expose
    @SerializedName("expiresIn")
    private val _resendTime: String? = null,
) : Serializable{

    /**
     * Reads the string as whole seconds, so "60" gives 60s. Null, empty or non-integer text such
     * as "1.5" yields null.
     */
    val resendTime: Duration? get() {
        return _resendTime?.toLongOrNull()?.toDuration(DurationUnit.SECONDS)
    }
}
