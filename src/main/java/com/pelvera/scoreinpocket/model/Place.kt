/*
 * Serializable place made from a description and a place id. The description runs through
 * FixGoogleAddressUtils.fixAddress after deserialization and on every set. The two-argument
 * constructor stores it unchanged. placeId reads as empty when null, but isEmptyPlace checks the
 * raw fields.
 */
package com.pelvera.scoreinpocket.model

import com.pelvera.scoreinpocket.utils.FixGoogleAddressUtils
import com.pelvera.scoreinpocket.utils.PostProcessingTypeAdapter

import java.io.Serializable

class Place : Serializable, PostProcessingTypeAdapter.PostDeserializationProcessable {

    var countryCode: String? = null
    var isOutdated = true

    var description: String?
        get() = mDescription
        set(description) {
            mDescription = description
            postDeserialization()
        }


    var placeId: String?
        get() = if (mPlaceId == null) {
            ""
        } else mPlaceId
        set(placeId) {
            mPlaceId = placeId
        }

    val isEmptyPlace: Boolean
        get() = mDescription == null && mPlaceId == null

    private var mDescription: String? = null
    private var mPlaceId: String? = null

    constructor()

    constructor(description: String, placeId: String) {
        this.mDescription = description
        this.mPlaceId = placeId
    }

    override fun postDeserialization() {
        this.mDescription = FixGoogleAddressUtils.fixAddress(mDescription)
    }
}
