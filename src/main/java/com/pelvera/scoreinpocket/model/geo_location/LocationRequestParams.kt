/*
 * Gson-serialized request parameters: the location goes out under the latlng key, together with
 * the language.
 */
package com.pelvera.scoreinpocket.model.geo_location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationRequestParams(
    @Expose
    @SerializedName("latlng")
    var location: Location,
    @Expose
    @SerializedName("language")
    var language: String
) : Serializable
