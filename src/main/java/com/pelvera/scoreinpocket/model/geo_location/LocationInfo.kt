/*
 * Serializable Gson model pairing a location with its place id; both default to null and stay
 * mutable.
 */
package com.pelvera.scoreinpocket.model.geo_location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationInfo(
        @Expose
        @SerializedName("location")
        var location: Location? = null,
        @Expose
        @SerializedName("placeId")
        var placeId: String? = null)
    : Serializable
