/*
 * Read-only snapshot of a tournament's online and total counts, tied to the tournament by its id
 * and filled from JSON.
 */
package com.pelvera.scoreinpocket.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TournamentState
{
    @Expose
    @SerializedName("onlineCnt")
    val onlineCount: Int = 0

    @Expose
    @SerializedName("totalCnt")
    val totalCount: Int = 0

    @Expose
    @SerializedName("id")
    val tournamentId: String? = null
}
