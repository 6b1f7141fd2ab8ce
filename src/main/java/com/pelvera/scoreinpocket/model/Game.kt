/*
 * Models one game scored 0, 15, 30, 40 and advantage, as exchanged over JSON. Each team's score,
 * the current set and the serving team are kept as strings and read back through converting
 * getters. Team indexes 0 and 1 line up with Team.FIRST and Team.SECOND and with the serving-team
 * values, so the companion helpers and supplyingTeam can be mixed. The converters throw
 * IllegalArgumentException on any value outside their fixed sets.
 */
package com.pelvera.scoreinpocket.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Game : Serializable {

    interface ScoreTeam {
        companion object {
            const val ZERO_POINT = "zeroPoint"
            const val POINT_15 = "point15"
            const val POINT_30 = "point30"
            const val POINT_40 = "point40"
            const val ADVANTAGE = "advantage"
        }
    }

    interface FormattedScoreTeam {
        companion object {
            const val ZERO_POINT = "00"
            const val ZERO_POINT_DURING_TIE_BREAK = "0"
            const val POINT_15 = "15"
            const val POINT_30 = "30"
            const val POINT_40 = "40"
            const val ADVANTAGE = "Ad"
        }
    }

    interface SupplyingTeam {
        companion object {
            const val FIRST_TEAM = "firstTeam"
            const val SECOND_TEAM = "secondTeam"
        }
    }

    enum class Team {
        FIRST,
        SECOND,
        NOTHING
    }

    enum class GameState {
        PLAY,
        COMPLETED
    }

    @Expose @SerializedName("scoreFirstTeam") var scoreFirstTeam: String? = null
    @Expose @SerializedName("scoreSecondTeam") var scoreSecondTeam: String? = null
    @Expose @SerializedName("currentSet") private var mCurrentSet: String? = null
    @Expose @SerializedName("serverTeam") var serverTeam: String? = null
    var gameState: GameState = GameState.PLAY

    /**
     * Parses both scores as integers, with index 0 for the first team. A null score throws on !!,
     * and a non-numeric one such as "point15" makes parseInt throw NumberFormatException.
     */
    val scores: IntArray
        get() {
            val result = IntArray(2)

            result[0] = Integer.parseInt(this.scoreFirstTeam!!)
            result[1] = Integer.parseInt(this.scoreSecondTeam!!)

            return result
        }

    /**
     * Maps a stored score to its display form: "point30" gives "30", and both "zeroPoint" and a
     * plain "0" give "00".
     */
    fun getFormattedScore(value: String): String {
        when (value) {
            Game.ScoreTeam.ADVANTAGE -> return Game.FormattedScoreTeam.ADVANTAGE
            Game.ScoreTeam.POINT_15 -> return Game.FormattedScoreTeam.POINT_15
            Game.ScoreTeam.POINT_30 -> return Game.FormattedScoreTeam.POINT_30
            Game.ScoreTeam.POINT_40 -> return Game.FormattedScoreTeam.POINT_40
            Game.ScoreTeam.ZERO_POINT -> return Game.FormattedScoreTeam.ZERO_POINT
            "0" -> return Game.FormattedScoreTeam.ZERO_POINT
            else -> throw IllegalArgumentException("Unknown game value: $value")
        }
    }

    /**
     * Reads supplyingTeam first, so it throws if serverTeam is null or unknown; otherwise first
     * becomes second and second becomes first.
     */
    fun changeSupplyingTeam() {
        serverTeam = if (supplyingTeam == 0) Game.SupplyingTeam.SECOND_TEAM else Game.SupplyingTeam.FIRST_TEAM
    }

    fun setScoreFor(team: Game.Team, score: String?) {
        when (team) {
            Game.Team.FIRST -> this.scoreFirstTeam = score
            Game.Team.SECOND -> this.scoreSecondTeam = score
            else -> throw IllegalArgumentException("Unknown team $team")
        }
    }

    val supplyingTeam: Int get() {
        when (this.serverTeam) {
            SupplyingTeam.FIRST_TEAM -> return 0
            Game.SupplyingTeam.SECOND_TEAM -> return 1
            else -> throw IllegalArgumentException("Unknown supplying team: " + this.serverTeam)
        }
    }

    fun setSupplyingTeam(serverTeam: String?) {
        this.serverTeam = serverTeam
    }

    /**
     * Stored as "set1" to "set5" and exposed as 0 to 4: setting 2 stores "set3", and reading it
     * back gives 2.
     */
    var currentSet: Int get() {
        when (this.mCurrentSet) {
            "set1" -> return 0
            "set2" -> return 1
            "set3" -> return 2
            "set4" -> return 3
            "set5" -> return 4
            else -> throw IllegalArgumentException("Unknown set value: " + this.mCurrentSet)
        }
    }

    set(currentSet) {
        when (currentSet) {
            0 -> this.mCurrentSet = "set1"
            1 -> this.mCurrentSet = "set2"
            2 -> this.mCurrentSet = "set3"
            3 -> this.mCurrentSet = "set4"
            4 -> this.mCurrentSet = "set5"
            else -> throw IllegalArgumentException("Unknown set number: $currentSet")
        }
    }

    companion object {

        /**
         * Looks the team up by ordinal: 0 gives FIRST, whose opponent SECOND has ordinal 1. Index
         * 2 reaches NOTHING and throws IllegalArgumentException, and any index outside 0 to 2
         * throws ArrayIndexOutOfBoundsException.
         */
        fun getOpponent(currentTeam: Int): Int {
            return Game.getOpponent(Game.Team.values()[currentTeam]).ordinal
        }

        fun getOpponent(currentTeam: Game.Team): Game.Team {
            when (currentTeam) {
                Game.Team.FIRST -> return Game.Team.SECOND
                Game.Team.SECOND -> return Game.Team.FIRST
                else -> throw IllegalArgumentException("Unknown team $currentTeam")
            }
        }

        /**
         * Only indexes 0 to 2 are valid, and 2 returns NOTHING rather than a playing team.
         */
        fun getTeam(teamNumber: Int): Team {
            return Game.Team.values()[teamNumber]
        }
    }
}
