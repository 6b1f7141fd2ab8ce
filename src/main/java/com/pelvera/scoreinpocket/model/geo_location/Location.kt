package com.pelvera.scoreinpocket.model.geo_location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seatgeek.placesautocomplete.model.PlaceLocation
import java.io.Serializable

/**
 * A point in degrees, read and written under the keys lat and lng.
 */
data class Location(
        @Expose
        @SerializedName("lat")
        val latitude: Double,
        @Expose
        @SerializedName("lng")
        val longitude: Double
) : Serializable {

    constructor(location: PlaceLocation) : this(location.lat, location.lng)
}
