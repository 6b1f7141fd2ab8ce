/*
 * Holds one match as read and written by Gson, with type, status and winner kept as raw strings
 * that are checked only when read through accessors that throw IllegalArgumentException on values
 * they do not recognize. Score helpers combine currentGameState with the nested Game to produce
 * the displayed points, and getFinalScore counts the sets each side has won from Score.sets.
 * Equality and hashing depend on id alone. The companion factories build the initial Score and
 * Game for a new match.
 */
package com.pelvera.scoreinpocket.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.pelvera.scoreinpocket.utils.ArrayUtils
import java.io.Serializable

class Match : Serializable {

    @Expose
    @SerializedName("_id")
    var id: String? = null

    @Expose
    @SerializedName("score")
    var score: Score? = null

    @Expose
    @SerializedName("game")
    var game: Game? = null

    @Expose
    @SerializedName("firstTeam")
    var firstTeam: String? = null

    @Expose
    @SerializedName("secondTeam")
    var secondTeam: String? = null

    @Expose
    @SerializedName("currentGameState")
    var currentGameState: String? = null

    @Expose
    @SerializedName("winnerTeam")
    private var mWinnerTeam: String? = null

    @Expose
    @SerializedName("type")
    private var mType: String? = null

    @Expose
    @SerializedName("options")
    var options: MatchOptions? = null

    @Expose
    @SerializedName("status")
    private var mStatus: String? = null

    @Expose
    @SerializedName("creatorPushId")
    var creatorPushId: String? = null

    @Expose
    @SerializedName("courtName")
    var courtName: String? = null

    @Expose
    @SerializedName("password")
    var password: String? = null

    @Expose
    @SerializedName("tournament")
    var tournamentId: String? = null

    @Expose
    @SerializedName("stopReason")
    var stopReason: StopReason? = null

    /**
     * Returns the stored value only when it equals one of the two Types constants, so reading the
     * type before mType is set throws.
     */
    fun getType(): String {
        return when (mType) {
            Types.SINGLE -> Types.SINGLE
            Types.DOUBLE -> Types.DOUBLE
            else -> throw IllegalArgumentException("Unknown match type")
        }
    }

    fun setType(type: String?) {
        mType = type
    }

    fun setType(single: Boolean) {
        mType = if (single) Types.SINGLE else Types.DOUBLE
    }

    /**
     * Only the four Statuses constants pass the getter; a null or unknown stored status throws.
     */
    var status: String?
        get() {
            return when (mStatus) {
                Statuses.COMPLETED,
                Statuses.ON_HOLD,
                Statuses.PLAY,
                Statuses.PAUSE -> mStatus
                else -> throw IllegalArgumentException("Unknown match status")
            }
        }
        set(value) {
            mStatus = value
        }

    /**
     * Each of these flags reads status, so each one throws when mStatus is null or unrecognized
     * rather than returning false.
     */
    val isMatchCompleted: Boolean
        get() = status.equals(Statuses.COMPLETED, ignoreCase = true)

    val isMatchPlayed: Boolean
        get() = status.equals(Statuses.PLAY, ignoreCase = true)

    val isMatchOnHold: Boolean
        get() = status.equals(Statuses.ON_HOLD, ignoreCase = true)

    val isMatchPaused: Boolean
        get() = status.equals(Statuses.PAUSE, ignoreCase = true)

    var winnerTeam: Game.Team?
        get() {
            when (mWinnerTeam) {
                // A null stored winner means NOTHING only for a completed match stopped with
                // CANCELED; in every other case execution falls through to return null.
                null -> if (this.isMatchCompleted && stopReason == StopReason.CANCELED) {
                    return Game.Team.NOTHING
                }
                "firstTeam" -> return Game.Team.FIRST
                "secondTeam" -> return Game.Team.SECOND
                else -> throw IllegalArgumentException("Unknown winner team ")
            }
            return null
        }
        set(winnerTeam) {
            // Any value other than NOTHING, null or FIRST is stored as "secondTeam".
            mWinnerTeam = when (winnerTeam) {
                // Both NOTHING and null are stored as null, so reading back NOTHING also needs a
                // completed, canceled match.
                Game.Team.NOTHING, null -> null
                Game.Team.FIRST -> "firstTeam"
                else -> "secondTeam"
            }
        }

    /**
     * In a simple game, the stored score key is formatted by Game; in either tie-break state, the
     * string is returned unchanged. A null state throws.
     */
    private fun getScoreTeam(scoreTeam: String): String? {
        return when (currentGameState) {
            GameState.SIMPLE_GAME -> game!!.getFormattedScore(scoreTeam)
            GameState.TIE_BREAK, GameState.CHAMPION_TIE_BREAK -> scoreTeam
            else -> throw IllegalArgumentException("Unknown game state")
        }
    }

    fun getFinalScore(maxNumberOfGames: Int): IntArray {
        val sets = score!!.sets
        // Holds one counter per team, sized as one less than the number of Team values; index 0 is
        // the first team and index 1 is the second.
        val result = IntArray(Game.Team.values().size - 1)
        for (set in sets) {
            // Sets for which ArrayUtils.equals returns true are skipped and add to neither
            // counter.
            if (!ArrayUtils.equals(set)) {
                val maxPointsAtSet = ArrayUtils.max(set)

                // A set counts only once its leader has reached maxNumberOfGames. For example,
                // with a limit of 6, the set [6,4] adds one to result[0], while [5,3] adds
                // nothing.
                if (maxPointsAtSet >= maxNumberOfGames) {
                    val indexWinner = ArrayUtils.indexOf(set, maxPointsAtSet)
                    result[indexWinner]++
                }
            }
        }

        return result
    }

    fun getScoreFor(team: Game.Team?): String? {
        return when (team) {
            // Throws when game or the chosen team's score is null.
            Game.Team.FIRST -> getScoreTeam(game!!.scoreFirstTeam!!)
            Game.Team.SECOND -> getScoreTeam(game!!.scoreSecondTeam!!)
            else -> throw IllegalArgumentException("Unknown game team")
        }
    }

    fun isSuperTieBreak(numberSet: Int): Boolean {
        // currentSet is zero-based, because createStartGame sets it to 0. So this is true only
        // while the third set is the current one and the options enable a super tiebreak.
        return numberSet == game!!.currentSet && numberSet == 2 && options!!.isSuperTiebreak
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val match = other as Match
        // Two matches that both have a null id compare equal, which matches the hashCode of 0 they
        // both get.
        return if (id != null) id == match.id else match.id == null
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    interface Types {
        companion object {
            const val SINGLE = "single"
            const val DOUBLE = "double"
        }
    }

    interface Statuses {
        companion object {
            const val COMPLETED = "completed"
            const val PLAY = "play"
            const val ON_HOLD = "onHold"
            const val PAUSE = "pause"
        }
    }

    interface GameState {
        companion object {
            const val SIMPLE_GAME = "simpleGame"
            const val TIE_BREAK = "tieBreak"
            const val CHAMPION_TIE_BREAK = "championTieBreak"
        }
    }

    companion object {
        fun createStartScore(): Score {
            val score = Score()
            // All five sets share this single array instance, so changing one set's array in place
            // would show up in every set.
            val areKeys = intArrayOf(0, 0)
            score.set1 = areKeys
            score.set2 = areKeys
            score.set3 = areKeys
            score.set4 = areKeys
            score.set5 = areKeys

            return score
        }

        fun createStartGame(supplyingTeam: String?): Game {
            val game = Game()
            // Both teams start from the "zeroPoint" key, which getScoreTeam later passes to
            // getFormattedScore during a simple game.
            game.scoreFirstTeam = "zeroPoint"
            game.scoreSecondTeam = "zeroPoint"
            game.currentSet = 0
            game.setSupplyingTeam(supplyingTeam)
            return game
        }
    }
}
