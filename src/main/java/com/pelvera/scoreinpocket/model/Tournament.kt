/*
 * Tournament record read from and written to JSON through Gson, each exposed field keyed by a name
 * in COLUMNS. It also gives geo code a location and a distance the caller sets. It orders itself
 * by city name, and DISTANCE_COMPARATOR adds distance as a tiebreak within a city.
 * postDeserialization rewrites the address in place.
 */
package com.pelvera.scoreinpocket.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.pelvera.scoreinpocket.model.geo_location.DistanceProvider
import com.pelvera.scoreinpocket.model.geo_location.Location
import com.pelvera.scoreinpocket.model.geo_location.LocationInfo
import com.pelvera.scoreinpocket.model.geo_location.LocationProvider
import com.pelvera.scoreinpocket.utils.FixGoogleAddressUtils
import com.pelvera.scoreinpocket.utils.PostProcessingTypeAdapter

import java.io.Serializable
import java.util.Comparator

class Tournament : Serializable, Comparable<Tournament?>, DistanceProvider, LocationProvider,
        PostProcessingTypeAdapter.PostDeserializationProcessable
{
    @Expose
    @SerializedName(COLUMNS.ID)
    var id: String? = null

    @Expose
    @SerializedName(COLUMNS.NAME)
    var name: String? = null

    @Expose
    @SerializedName(COLUMNS.FORMATTED_ADDRESS)
    var address: String? = null

    @Expose
    @SerializedName(COLUMNS.CITY)
    var cityName: String? = null

    @Expose
    @SerializedName(COLUMNS.COUNTRY)
    var countryName: String? = null
    @Expose
    @SerializedName(COLUMNS.STREET)
    var street: String? = null
    @Expose
    @SerializedName(COLUMNS.STREET_NUMBER)
    var streetNumber: String? = null

    @Expose
    @SerializedName(COLUMNS.PLAY_MATCHES)
    private var mPlayMatches: Int? = null

    @Expose
    @SerializedName(COLUMNS.TOTAL_MATCHES)
    private var mTotalMatches: Int? = null

    // A missing count reads as 0: if the JSON lacked playMatches, mPlayMatches stays null and this
    // returns 0, though the setter can still store null.
    var playMatchesAmount: Int?
        get() = if (mPlayMatches == null) 0 else mPlayMatches

    set(playMatches)
    {
        mPlayMatches = playMatches
    }

    var totalMatchesAmount: Int?
        get() = if (mTotalMatches == null) 0 else mTotalMatches

    set(totalMatches)
    {
        mTotalMatches = totalMatches
    }

    @Expose
    @SerializedName(COLUMNS.LOCATION_INFO)
    var locationInfo: LocationInfo? = null

    // Has no @Expose or @SerializedName, so when Gson handles only exposed fields it is not read
    // from JSON and must be set by the caller; DISTANCE_COMPARATOR requires it to be non-null.
    override var distance: Double? = null

    // Throws NullPointerException when locationInfo or its location is null.
    override val location: Location
        get() = locationInfo!!.location!!

    @Expose
    @SerializedName(COLUMNS.OPTIONS)
    var options: TournamentOptions? = null

    @Expose
    @SerializedName(COLUMNS.PASSWORD)
    var password: String? = null

    // A null city, or a null other, counts as the empty string, which sorts ahead of any named
    // city; "berlin" against "Athens" gives a positive result.
    override fun compareTo(other: Tournament?): Int
    {
        return (cityName ?: "").compareTo(other?.cityName ?: "", ignoreCase = true)
    }

    // Replaces address with FixGoogleAddressUtils.fixAddress applied to its current value, so it
    // acts on whatever address holds at call time.
    override fun postDeserialization()
    {
        address = FixGoogleAddressUtils.fixAddress(address)
    }

    // JSON keys for the fields above; several differ from the property names, for example name
    // uses "title" and id uses "_id".
    interface COLUMNS
    {
        companion object
        {
            const val ID = "_id"
            const val NAME = "title"
            const val FORMATTED_ADDRESS = "formatted_address"
            const val CITY = "city"
            const val COUNTRY = "country"
            const val STREET = "street"
            const val STREET_NUMBER = "streetNumber"
            const val LOCATION_INFO = "locationInfo"
            const val PLAY_MATCHES = "playMatches"
            const val TOTAL_MATCHES = "totalMatches"
            const val PASSWORD = "password"
            const val OPTIONS = "options"
        }
    }

    companion object
    {
        // Orders by city name ignoring case, then by distance within the same city
        val DISTANCE_COMPARATOR: Comparator<Tournament> = object : Comparator<Tournament>
        {
            override fun compare(o1: Tournament, o2: Tournament): Int
            {
                val city1 = o1.cityName
                val city2 = o2.cityName
                // Both distances must be set, or !! throws NullPointerException before any
                // comparison is made.
                val distance1 = o1.distance!!
                val distance2 = o2.distance!!

                val cityOrder = (city1 ?: "").compareTo(city2 ?: "", ignoreCase = true)
                if (cityOrder == 0)
                {
                    // Within the same city the nearer one comes first: 2.5 against 1.0 returns 1,
                    // so the 1.0 tournament sorts ahead.
                    return when
                    {
                        distance1 == distance2 -> 0
                        distance1 < distance2 -> -1
                        else -> 1
                    }
                }
                return cityOrder
            }
        }
    }
}
