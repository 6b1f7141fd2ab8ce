/*
 * Gson model of a geocoding result whose exposed fields are filled by reflection, so the vals
 * start as null.
 */
package com.pelvera.scoreinpocket.model.geo_location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FullLocationInfo : Serializable {
    @Expose
    @SerializedName("formatted_address")
    val address: String? = null

    @Expose
    @SerializedName("place_id")
    val placeId: String? = null

    @Expose
    @SerializedName("geometry")
    private val mGeometry: Geometry? = null

    /**
     * Throws NullPointerException when the JSON had no geometry object.
     */
    val location: Location
        get() = mGeometry!!.location
}
