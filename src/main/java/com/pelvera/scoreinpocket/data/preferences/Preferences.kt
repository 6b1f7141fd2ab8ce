/*
 * Declares storage for per-tournament passwords, a creator check derived from them, and a one-time
 * server subscription flag.
 */
package com.pelvera.scoreinpocket.data.preferences

interface Preferences {
    fun saveTournamentPassword(tournamentId: String, password: String)
    fun getTournamentPassword(tournamentId: String): String
    fun isUserTournamentCreator(tournamentId: String): Boolean

    fun isFirstSubscribeToServer(): Boolean
    fun setFirstSubscribeToServer()
}
