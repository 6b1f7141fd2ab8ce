/*
 * Declares a client for live match work: referee checks, resuming a game with a password, joining
 * a tournament and pushing match updates. Results are delivered to registered Callback objects,
 * and joinTournament returns a TournamentControl for leaving that tournament later.
 */
package com.pelvera.scoreinpocket.delegates

import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.RefereeState
import com.pelvera.scoreinpocket.model.TournamentState

interface MatchClient {

    fun checkReferee(matchId: String)

    fun continueGame(password: String, tournamentId: String, matchId: String)

    fun joinTournament(tournamentId: String): TournamentControl

    fun updateMatch(match: Match)

    fun removeCallback(callback: Callback)

    fun addCallback(callback: Callback)

    interface Callback {
        fun onCheckReferee(refereeState: RefereeState)

        fun onTournamentUpdated(tournamentState: TournamentState)

        fun onMatchUpdated(match: Match)
    }

    interface TournamentControl {
        val tournamentId: String

        fun leaveTournament()
    }

}
