/*
 * Keeps one socket.io connection to the match server, decodes incoming events with Gson into
 * Match, TournamentState and RefereeState objects, caches them and hands them to registered
 * callbacks on the main thread. Callbacks drive the connection: the first addCallback connects and
 * installs listeners, and the last removeCallback schedules a delayed disconnect that does nothing
 * if a callback has come back meanwhile. Tournament membership is counted through
 * TournamentControl objects: a join is emitted only when no control for that id exists, a leave
 * only after a delay with none left, and each reconnect rejoins for every held control. Outgoing
 * requests are sent as JSON objects built from maps or from a serialized Match.
 */
package com.pelvera.scoreinpocket.delegates

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.gson.Gson
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.RefereeState
import com.pelvera.scoreinpocket.model.TournamentState

import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

class SocketMatchClient : MatchClient {

    /**
     * Filled by the app component in init, so it is set before any listener can decode a payload.
     */
    @Inject
    lateinit var gson: Gson

    private object SocketEvents {
        const val JOIN_TOURNAMENT = "join_tournament"
        const val LEAVE_TOURNAMENT = "leave_tournament"
        const val CONTINUE_GAME = "continue_game"
        const val UPDATE_SCORE = "update_score"
        const val CHECK_REFEREE = "check_referee"
        const val SCORE_UPDATED = "score_updated"
        const val TOURNAMENT_STATUS_UPDATED = "tournament_status_updated"
        const val STATE_REFEREE = "referee_state"
    }

    private var scoreUpdateListener: Emitter.Listener? = null
    private var tournamentStateUpdateListener: Emitter.Listener? = null
    private var refereeStateUpdateListener: Emitter.Listener? = null

    /**
     * IO.socket only builds the client; nothing connects until addCallback calls connect. The
     * server URL comes from a system property, falling back to the default shown.
     */
    private val socket: Socket = IO.socket(System.getProperty("scoreinpocket.socket_url", "https://matchboard.example/"))
    /**
     * Socket listeners run off the main thread, so every callback is delivered through this
     * main-looper handler.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * These three caches are replayed to each newly added callback and cleared in
     * disconnectSocket.
     */
    private var tournamentState: TournamentState? = null
    private var lastMatch: Match? = null
    private var refereeState: RefereeState? = null

    /**
     * Copy-on-write lists let posted runnables and socket threads iterate while callbacks or
     * controls are added or removed.
     */
    private val callbackList = CopyOnWriteArrayList<MatchClient.Callback>()
    private val tournamentControls = CopyOnWriteArrayList<MatchClient.TournamentControl>()

    init {
        ScoreBoardApplication.appComponent.inject(this)
    }

    /**
     * Runs once per connect cycle, from addCallback, and the listener references are kept so
     * disconnectSocket can remove exactly these.
     */
    private fun initListeners() {
        scoreUpdateListener = Emitter.Listener { args ->
            Log.d(TAG, "score update or match update")
            args.forEach { data ->
                // The payload is either a match or a tournament state; it may also carry referee access
                gson.fromJson(data.toString(), Match::class.java)
                        .takeIf { it.id != null }
                        ?.let { match ->
                            lastMatch = match
                            // Because handler.post returns a non-null Boolean, the elvis branch
                            // below runs only when the payload has no match id; a payload with
                            // only tournamentId therefore goes to the tournament path.
                            handler.post { callbackList.forEach { it.onMatchUpdated(match) } }
                        }
                        ?: gson.fromJson(data.toString(), TournamentState::class.java)
                                .takeIf { it.tournamentId != null }
                                ?.let { state ->
                                    tournamentState = state
                                    handler.post { callbackList.forEach { it.onTournamentUpdated(state) } }
                                }

                // Checked for every payload, whichever of the two branches above matched, so one
                // message can update a match and the referee access together.
                gson.fromJson(data.toString(), RefereeState::class.java)
                        .takeIf { it.access != null }
                        ?.let { state ->
                            refereeState = state
                            handler.post { callbackList.forEach { it.onCheckReferee(state) } }
                        }
            }

        }
        socket.on(SocketEvents.SCORE_UPDATED, scoreUpdateListener)

        tournamentStateUpdateListener = Emitter.Listener { args ->
            Log.d(TAG, "tournament state update")
            args.forEach { data ->
                val state = gson.fromJson(data.toString(), TournamentState::class.java)
                // Unlike the score_updated path there is no null check here: every payload
                // replaces the cached state.
                tournamentState = state
                handler.post { callbackList.forEach { it.onTournamentUpdated(state) } }
            }
        }
        socket.on(SocketEvents.TOURNAMENT_STATUS_UPDATED, tournamentStateUpdateListener)

        refereeStateUpdateListener = Emitter.Listener { args ->
            Log.d(TAG, "referee state update")
            args.forEach { data ->
                val refereeState = gson.fromJson(data.toString(), RefereeState::class.java)
                handler.post {
                    callbackList.forEach { callback ->
                        callback.onCheckReferee(refereeState)
                    }
                }
            }
        }
        socket.on(SocketEvents.STATE_REFEREE, refereeStateUpdateListener)

        // Fires on the first connect and on each reconnect; the server needs the joins again after
        // a new connection.
        socket.on(Socket.EVENT_CONNECT) {
            Log.d(TAG, "OPEN")
            tournamentControls.forEach { control ->
                doJoinTournament(control.tournamentId)
            }
        }
    }

    override fun addCallback(callback: MatchClient.Callback) {
        // The socket connects and listeners are registered only when the first callback arrives, or
        // the first after the socket was closed: while the closing waits they are still registered.
        if (scoreUpdateListener == null) {
            Log.d(TAG, "request connect")
            socket.connect()
            initListeners()
        }
        // The new callback gets the cached state right away, on the caller's thread and before it
        // joins the list, so it does not wait for the next server event. It joins once however often it
        // is added, so the one removeCallback of a closing screen takes it out.
        tournamentState?.let(callback::onTournamentUpdated)
        lastMatch?.let(callback::onMatchUpdated)
        refereeState?.let(callback::onCheckReferee)
        callbackList.addIfAbsent(callback)
    }

    override fun removeCallback(callback: MatchClient.Callback) {
        // Each removal that leaves the list empty posts its own delayed disconnect;
        // disconnectSocket checks emptiness again, so a callback added during the five minutes
        // keeps the socket open.
        callbackList.remove(callback)
        if (callbackList.isEmpty()) {
            handler.postDelayed({
                disconnectSocket()
            }, DISCONNECT_DELAY)
        }
    }

    private fun disconnectSocket() {
        if (callbackList.isEmpty()) {
            Log.d(TAG, "request disconnect")
            socket.disconnect()
            // Removing by reference detaches only this client's listeners.
            socket.off(SocketEvents.SCORE_UPDATED, scoreUpdateListener)
            socket.off(SocketEvents.TOURNAMENT_STATUS_UPDATED, tournamentStateUpdateListener)
            socket.off(SocketEvents.STATE_REFEREE, refereeStateUpdateListener)
            socket.off(Socket.EVENT_CONNECT)
            // Nulling this field is what makes the next addCallback connect and register listeners
            // again.
            scoreUpdateListener = null
            lastMatch = null
            tournamentState = null
            refereeState = null
        }
    }

    /**
     * A control is created and stored even when one for the same id exists, so each caller must
     * call leaveTournament on its own control.
     */
    override fun joinTournament(tournamentId: String): MatchClient.TournamentControl {
        Log.d(TAG, "request JOIN_TOURNAMENT")
        if (tournamentControls.find { tournamentId == it.tournamentId } == null) {
            doJoinTournament(tournamentId)
        }
        val control = SocketTournamentControl(tournamentId)
        tournamentControls.add(control)
        return control
    }

    private fun doJoinTournament(tournamentId: String) {
        socket.emit(
                SocketEvents.JOIN_TOURNAMENT, JSONObject(
                mapOf(
                        KEY_ID to tournamentId
                )
        ))
        Log.d(TAG, "send JOIN_TOURNAMENT")
    }

    private fun leaveTournament(control: MatchClient.TournamentControl) {
        Log.d(TAG, "request LEAVE_TOURNAMENT")
        // The leave is sent only when no other control for this id remains, both now and again
        // after the delay.
        tournamentControls.remove(control)
        if (tournamentControls.find { control.tournamentId == it.tournamentId } == null) {
            // The ten-second wait lets a screen that leaves and rejoins the same tournament keep
            // its membership without a LEAVE and JOIN round trip.
            handler.postDelayed({
                if (tournamentControls.find { control.tournamentId == it.tournamentId } == null) {
                    // When disconnected nothing is emitted, since the next connect rejoins only
                    // the tournaments still held in tournamentControls.
                    if (socket.connected()) {
                        socket.emit(SocketEvents.LEAVE_TOURNAMENT, JSONObject(
                                mapOf(
                                        KEY_ID to control.tournamentId
                                )
                        ))
                        Log.d(TAG, "send LEAVE_TOURNAMENT")
                    }
                    // Its events stop here, so its cached match would be replayed stale later
                    if (lastMatch?.tournamentId == control.tournamentId) lastMatch = null
                }
            }, LEAVE_TOURNAMENT_DELAY)
        }
    }

    override fun continueGame(password: String, tournamentId: String, matchId: String) {
        socket.emit(
                SocketEvents.CONTINUE_GAME, JSONObject(
                mapOf(
                        KEY_ID to matchId,
                        KEY_PASSWORD to password,
                        KEY_TOURNAMENT_ID to tournamentId
                )
        ))
        Log.d(TAG, "send CONTINUE_GAME")
    }

    override fun checkReferee(matchId: String) {
        socket.emit(
                SocketEvents.CHECK_REFEREE, JSONObject(
                mapOf(
                        KEY_ID to matchId
                )
        ))
        Log.d(TAG, "send CHECK_REFEREE")
    }

    override fun updateMatch(match: Match) {
        try {
            // The Match is serialized by Gson and reparsed into a JSONObject, which socket.io
            // sends as a JSON object; on a JSONException the stack trace is printed and nothing is
            // emitted.
            socket.emit(SocketEvents.UPDATE_SCORE, JSONObject(gson.toJson(match)))
            Log.d(TAG, "send UPDATE_SCORE")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Inner so it can reach the enclosing client's private leaveTournament, passing itself so the
     * list removes this exact control.
     */
    inner class SocketTournamentControl(override val tournamentId: String) : MatchClient.TournamentControl {
        override fun leaveTournament() {
            this@SocketMatchClient.leaveTournament(this)
        }
    }

    companion object {
        private const val TAG = "SocketMatchClient"
        /**
         * Ten seconds, in milliseconds.
         */
        private const val LEAVE_TOURNAMENT_DELAY = 10_000L
        /**
         * 1000 * 60 * 5 = 300,000 ms, five minutes.
         */
        private const val DISCONNECT_DELAY = 1000 * 60 * 5L
        private const val KEY_TOURNAMENT_ID = "tournamentId"
        private const val KEY_PASSWORD = "password"
        private const val KEY_ID = "id"
    }
}
