/*
 * Holds a country's dial code, region code and flag as read from JSON.
 */
package com.pelvera.scoreinpocket.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

data class CountryCode(@Expose @SerializedName("dial_code") val phoneCode: String,
                       @Expose @SerializedName("code") val countryCode: String,
                       @Expose @SerializedName("flag") val flag: String) : Serializable {

    /**
     * Built from an empty language and the region code, so the name comes out in the device's
     * default display locale.
     */
    var name: String = Locale("", countryCode).displayCountry
}
