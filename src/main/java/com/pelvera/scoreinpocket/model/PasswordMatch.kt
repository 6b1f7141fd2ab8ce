/*
 * Gson-mapped result holding an isMatch flag. A missing or null value reads as false through
 * isMatch.
 */
package com.pelvera.scoreinpocket.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PasswordMatch : Serializable {

    val isMatch: Boolean
        get() = mIsMatch != null && mIsMatch!!

    @Expose
    @SerializedName("isMatch")
    private var mIsMatch: Boolean? = null

    fun setMatch(match: Boolean) {
        mIsMatch = match
    }

}
