package com.pelvera.scoreinpocket.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Option object to hold settings for whole match,
 * For example `decisive point (deuce)` or
 * value  super tiebreak.
 * @constructor creates container for options
 */
class MatchOptions: Serializable {

    /***
     * value of `decisivePoint` preference
     */
    @Expose
    @SerializedName(COLUMNS.DECISIVE_POINT40)
    var isDecisivePoint40: Boolean = false
    /***
     * value of `champion super tie-break` preference
     */
    @Expose
    @SerializedName(COLUMNS.SUPER_TIEBREAK)
    var isSuperTiebreak: Boolean = false
    //important names of columns are matched with the key of columns from GSON
    /***
     * helper class for retrieving names of columns from GSON
     */
    interface COLUMNS {
        /***
         * name of single preference from preferences
         */
        companion object {
            /**
             * These strings are the JSON keys. SUPER_TIEBREAK reads "withChampionTieBreak", so
             * changing a value breaks parsing of existing JSON.
             */
            const val DECISIVE_POINT40 = "isDecisivePoint40"
            const val SUPER_TIEBREAK = "withChampionTieBreak"
        }
    }
}
