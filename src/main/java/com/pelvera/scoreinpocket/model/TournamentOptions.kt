/*
 * Per-tournament settings that hold the number of games, serialized under the key "gameCount".
 */
package com.pelvera.scoreinpocket.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TournamentOptions : Serializable
{
    @Expose
    @SerializedName(COLUMNS.GAME_COUNT)
    private var mGameCount: Int = 0

    var gameCount: Int
        get() = mGameCount
        set(gameCount)
        {
            // Accepts only 4 or 6; any other value throws IllegalArgumentException and keeps the
            // old count. Gson writes mGameCount directly, so a deserialized value skips this check
            // and stays 0 when absent.
            mGameCount = when (gameCount)
            {
                GameCounts.FOUR_GAMES -> GameCounts.FOUR_GAMES
                GameCounts.SIX_GAMES -> GameCounts.SIX_GAMES
                else -> throw IllegalArgumentException("Unknown game counts value$gameCount")
            }
        }

    interface GameCounts
    {
        companion object
        {
            const val SIX_GAMES = 6
            const val FOUR_GAMES = 4
        }
    }

    interface COLUMNS
    {
        companion object
        {
            const val GAME_COUNT = "gameCount"
        }
    }
}
