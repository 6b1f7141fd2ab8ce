/*
 * Holds a match score as up to five per-set arrays, each indexed by Game.Team ordinal and read and
 * written by Gson under the Sets key names. setSet and getSet reach single sets by zero-based
 * index, while sets and the team value lists derive from whichever sets count as played.
 */
package com.pelvera.scoreinpocket.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.pelvera.scoreinpocket.utils.ArrayUtils
import java.io.Serializable

class Score : Serializable {

    @Expose
    @SerializedName(Sets.SET1)
    var set1: IntArray? = null

    @Expose
    @SerializedName(Sets.SET2)
    var set2: IntArray? = null

    @Expose
    @SerializedName(Sets.SET3)
    var set3: IntArray? = null

    @Expose
    @SerializedName(Sets.SET4)
    var set4: IntArray? = null

    @Expose
    @SerializedName(Sets.SET5)
    var set5: IntArray? = null

    // Five sets only when both the fourth and fifth sets exist, otherwise three
    val sets: List<IntArray> get() {
        // requireNoNulls throws if any of set1 to set3 is still null; for example, with set4
        // filled but set5 null, only three sets are returned.
        return if (set4 != null && set5 != null) listOf(set1, set2, set3, set4, set5).requireNoNulls() else listOf(set1, set2, set3).requireNoNulls()
    }

    fun getSetsAmount() = sets.size

    /**
     * Collects each set's entry at the first team's ordinal, giving one value per counted set.
     */
    val firstTeamValues get() = sets.map { it[Game.Team.FIRST.ordinal] }

    val secondTeamValues get() = sets.map { it[Game.Team.SECOND.ordinal] }

    /**
     * numberSet indexes the derived sets list, so an index past its size throws even if that set
     * field holds data.
     */
    fun isSetNotStarted(numberSet: Int): Boolean = ArrayUtils.equals(sets[numberSet], 0)

    /**
     * An index outside 0 to 4 matches no branch and is silently ignored.
     */
    fun setSet(currentIndexSets: Int, set: IntArray) {
        when (currentIndexSets) {
            0 -> set1 = set
            1 -> set2 = set
            2 -> set3 = set
            3 -> set4 = set
            4 -> set5 = set
        }
    }

    /**
     * Returns null both for an unset field and for an index outside 0 to 4.
     */
    fun getSet(currentIndexSets: Int): IntArray? {
        return when (currentIndexSets) {
            0 -> set1
            1 -> set2
            2 -> set3
            3 -> set4
            4 -> set5
            else -> null
        }
    }

    interface Sets {
        companion object {
            const val SET1 = "set1"
            const val SET2 = "set2"
            const val SET3 = "set3"
            const val SET4 = "set4"
            const val SET5 = "set5"
        }
    }
}
