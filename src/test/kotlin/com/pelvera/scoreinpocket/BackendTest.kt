/*
 * Runs the app's repository against a test server under Robolectric. setUp resets the server and
 * takes a fresh DataRepository before each test. The helpers turn an Observable into a blocking
 * call: they subscribe, wait until a value or an error has arrived, and return it. One test signs
 * in, creates data, and checks that the list queries and a socket score update agree. The other
 * checks the error codes for a wrong SMS code, a deleted user and an unknown token.
 */
package com.pelvera.scoreinpocket

import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.data.DataRepository
import com.pelvera.scoreinpocket.data.DisposingObserver
import com.pelvera.scoreinpocket.data.SurveyManager
import com.pelvera.scoreinpocket.delegates.MatchClient
import com.pelvera.scoreinpocket.delegates.SocketMatchClient
import com.pelvera.scoreinpocket.model.AuthData
import com.pelvera.scoreinpocket.model.Error
import com.pelvera.scoreinpocket.model.Filter
import com.pelvera.scoreinpocket.model.Game
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.RefereeState
import com.pelvera.scoreinpocket.model.TournamentState
import com.pelvera.scoreinpocket.model.geo_location.Location
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The app's Dagger graph, DataRepository, Retrofit and SocketMatchClient against the backend replacement.
@RunWith(RobolectricTestRunner::class)
class BackendTest {
    private val server = TestHost.server
    private lateinit var repository: DataRepository

    @Before
    fun setUp() {
        server.reset()
        repository = SurveyManager(RuntimeEnvironment.getApplication()).dataRepository
    }

    // The value, or the Error that DisposingObserver makes of a failure
    private fun outcome(observable: Observable<*>): Any {
        // waitFor ends as soon as got is set, so only the first value or error is returned. A
        // later emission can still overwrite the variable, but the caller never sees it.
        var got: Any? = null
        observable.subscribe(object : DisposingObserver<Any>(CompositeDisposable()) {
            override fun onNext(value: Any) { got = value }
            override fun onError(error: Error) { got = error }
        })
        TestHost.waitFor { got != null }
        return got!!
    }

    /**
     * check throws IllegalStateException naming the error code when the outcome is an Error, so a
     * failed call fails the test with its code rather than with a class cast.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> result(observable: Observable<T>): T =
        outcome(observable).also { check(it !is Error) { "error ${(it as Error).code}" } } as T

    private fun errorCode(observable: Observable<*>) = (outcome(observable) as Error).code

    @Test
    fun signInCreateAndListTournamentAndMatch_scoreUpdateReachesTheRoom() {
        TestHost.signIn("+79123456789")
        val tournament = TestHost.createTournament("Kazan Open", Location(55.79, 49.12))
        val filter = Filter().apply {
            // The filter is built from the server's own country and city lists, for example
            // country RU and the city named Kazan, so the queries below use IDs the server knows.
            country = result(repository.getCountriesObservable("en")).first { it.placeId == "RU" }
            citiesList = result(repository.getCitiesObservable("RU", "en")).filter { it.name == "Kazan" }.toMutableList()
        }
        assertEquals(listOf(tournament.id), result(repository.getTournamentsObservable(filter, "en")).map { it.id })
        assertEquals(listOf(tournament.id), result(repository.getMyTournamentsObservable(filter, "en")).map { it.id })

        val match = TestHost.createMatch(tournament)
        assertEquals(listOf(match.id), result(repository.getMatchesObservable(tournament.id!!)).map { it.id })

        val seen = mutableListOf<Match>()
        val callback = object : MatchClient.Callback {
            override fun onCheckReferee(refereeState: RefereeState) {}
            override fun onTournamentUpdated(tournamentState: TournamentState) {}
            override fun onMatchUpdated(match: Match) { seen += match }
        }
        val watcher = SocketMatchClient()
        watcher.addCallback(callback)
        watcher.joinTournament(tournament.id!!)
        // The referee's own update does not come back to it, so every match seen is the watcher's
        val referee = SocketMatchClient()
        referee.addCallback(callback)
        match.password = "12345"
        match.game!!.scoreFirstTeam = Game.ScoreTeam.POINT_15
        // Sent again until the watcher has joined the room
        TestHost.waitFor { seen.isNotEmpty().also { if (!it) referee.updateMatch(match) } }
        assertEquals(Game.ScoreTeam.POINT_15, seen.first().game!!.scoreFirstTeam)
        // The match is read back through the repository, which shows the socket update was stored
        // as well as relayed to the watcher.
        assertEquals(Game.ScoreTeam.POINT_15, result(repository.getMatchObservable(match.id!!)).game!!.scoreFirstTeam)
    }

    @Test
    fun authErrors_wrongSmsCodeDeletedUserAndLostTokenGiveTheirCodes() {
        val phone = "+441234567890"
        result(repository.signIn(phone, null))
        // Picks whichever of the two codes the server did not send, so the verify call below is
        // certain to be wrong.
        val wrongCode = if (server.lastSmsCode(phone) == "0000") "1111" else "0000"
        assertEquals(Error.ERROR_SMS_CODE_WRONG, errorCode(repository.verifyCode(AuthData(phone, wrongCode, false))))
        TestHost.signIn(phone)
        result(repository.deleteUser())
        assertFalse(ScoreBoardApplication.appComponent.userManager.isToken)
        assertEquals(Error.ERROR_DELETED_USER, errorCode(repository.signIn(phone, null)))

        // This is a token the server never issued. The failed call must also clear it, as the last
        // assertion checks.
        ScoreBoardApplication.appComponent.userManager.token = "stale"
        assertEquals(Error.ERROR_UNAUTHORIZED, errorCode(repository.getUser()))
        assertFalse(ScoreBoardApplication.appComponent.userManager.isToken)
    }
}
