/*
 * Serializable profile of a person or company, with a name, profession and social networks. An
 * avatar value of 0 falls back to a default drawable.
 */
package com.pelvera.scoreinpocket.model

import com.google.gson.annotations.SerializedName
import com.pelvera.scoreinpocket.R

import java.io.Serializable

class PersonCompany : Serializable {

    @SerializedName("_id")
    private var mId: String? = null

    var name: String? = null

    var professionName: String? = null

    var socialNetworks: List<SocialNetwork> = ArrayList()

    private var mAvatar: Int = 0

    val avatar: Int
        get() =
            if (mAvatar == 0) {
                DEFAULT_IMAGE
            } else {
                mAvatar
            }

    companion object {

        private val DEFAULT_IMAGE = R.drawable.image_user_empty
    }
}
