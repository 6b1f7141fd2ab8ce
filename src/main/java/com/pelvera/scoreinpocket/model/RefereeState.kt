/*
 * Gson-mapped referee access flag. hasAccess treats a missing or null access value as false.
 */
package com.pelvera.scoreinpocket.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RefereeState {

    @Expose
    @SerializedName("access")
    internal var access: Boolean? = null
        private set

    fun hasAccess(): Boolean {
        return if (access != null) access!! else false
    }
}
