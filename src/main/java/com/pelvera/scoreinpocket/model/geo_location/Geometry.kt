/*
 * Wraps the Location read from the JSON key location; it is Serializable, as Location is, so it
 * can be written with Java serialization.
 */
package com.pelvera.scoreinpocket.model.geo_location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Geometry(
        @Expose
        @SerializedName("location")
        val location: Location
) : Serializable
