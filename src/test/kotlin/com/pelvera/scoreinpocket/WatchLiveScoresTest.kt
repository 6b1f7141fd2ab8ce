package com.pelvera.scoreinpocket

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.data.SurveyManager
import com.pelvera.scoreinpocket.model.Game
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.model.geo_location.Location
import com.pelvera.scoreinpocket.ui_mvp.activity.judging.JudgingActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.matches.MatchesActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.tournaments.TournamentsActivity
import io.socket.client.IO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

// Job: watch live scores (Splash Watch -> tournaments of the user's country -> matches -> a match, updated live).
@RunWith(RobolectricTestRunner::class)
class WatchLiveScoresTest {
    private val server = TestHost.server
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server.reset()
        // ORMLite keeps its helper, and with it the last test's database and saved filter, in a static
        OpenHelperManager.setHelper(null)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        // The IP service finds no country for loopback, so the SIM's country is the next in the chain
        TestHost.simCountry("ru")
    }

    // A signed-in user's tournament at the position
    private fun createTournament(name: String, at: Location): Tournament {
        if (!ScoreBoardApplication.appComponent.userManager.isToken) TestHost.signIn("+79001112233")
        return TestHost.createTournament(name, at)
    }

    // A live match: 6:4, 2:1 in the second set, 30:15, the second team serving
    private fun createMatch(tournament: Tournament): Match =
        TestHost.createMatch(tournament, Game.SupplyingTeam.SECOND_TEAM, { set1 = intArrayOf(6, 4); set2 = intArrayOf(2, 1) }) {
            currentSet = 1; scoreFirstTeam = Game.ScoreTeam.POINT_30; scoreSecondTeam = Game.ScoreTeam.POINT_15
        }.apply { password = "12345" }

    private fun back(from: ActivityController<*>, to: ActivityController<*>) {
        from.get().onBackPressed()
        from.pause().stop().destroy()
        to.restart().resume()
    }

    private fun splash(): ActivityController<Activity> = TestHost.launch(R.id.button_watch)

    private fun watch(splash: ActivityController<Activity>): ActivityController<TournamentsActivity> {
        splash.get().findViewById<View>(R.id.button_watch).performClick()
        return TestHost.next(splash, TournamentsActivity::class.java)
    }

    private fun openTournaments() = watch(splash())

    // Row 0 of the list once it shows [expected] (a changed row may get a new view)
    private fun row(activity: Activity, vararg expected: String, list: Int = R.id.recyclerview): View {
        val view = { activity.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(0)?.itemView }
        TestHost.waitFor { view()?.let { TestHost.texts(it).containsAll(expected.toList()) } == true }
        return view()!!
    }

    @Test
    fun watchFromSplash_tournamentsMatchesAndALivePoint() {
        val tournament = createTournament("Kazan Open", Location(55.79, 49.12))
        val match = createMatch(tournament)
        // The device is 1.1 km north of it
        TestHost.simulatePosition(55.80, 49.12, time = 1)
        val splash = splash()
        // Back to the splash and in again while the socket still waits to close
        back(watch(splash), splash)
        val tournaments = watch(splash)
        // title, live and total match counts, distance; a new match reaches the counts without a refresh
        row(tournaments.get(), "Kazan Open", "1", "1.1 km")
        assertEquals("Russia", tournaments.get().supportActionBar!!.title)
        createMatch(tournament)
        row(tournaments.get(), "Kazan Open", "2").performClick()

        val matches = TestHost.next(tournaments, MatchesActivity::class.java)
        row(matches.get(), "Ann", "Bea", "30", "15").performClick()

        val judging = TestHost.next(matches, JudgingActivity::class.java)
        val screen = judging.get().window.decorView as ViewGroup
        // names, points, and per team the point then the sets' games
        TestHost.waitFor { TestHost.texts(screen).containsAll(listOf("Ann", "Bea", "30", "15", "6", "4", "2", "1")) }
        assertNull("one match screen", shadowOf(judging.get()).peekNextStartedActivity())
        // the ball by the serving team's point
        val ball = { id: Int -> row(judging.get(), list = id).findViewById<View>(R.id.imageview_ball).visibility }
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(ball(R.id.recyclerview_first_team), ball(R.id.recyclerview_second_team)))
        // Share: a chooser for the teams and the shown score as text
        shadowOf(judging.get()).clickMenuItem(R.id.action_share)
        val share = TestHost.started(judging.get()) { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain", "Ann - Bea\nSets: 6:4, 2:1, 0:0, 0:0, 0:0\nGame: 30 : 15"),
            listOf(share.action, share.type, share.getStringExtra(Intent.EXTRA_TEXT)))

        // The referee's client scores, sending the match as SocketMatchClient.updateMatch does, until [shown] holds
        val referee = IO.socket(server.socketUrl()).connect()
        val point = { score: Game.() -> Unit, shown: () -> Boolean -> match.game!!.score(); TestHost.sendScore(referee, match, shown) }
        point({ scoreFirstTeam = Game.ScoreTeam.POINT_40 }) { TestHost.texts(screen).containsAll(listOf("40", "15")) }
        // Past the 10 s after which a room that nobody holds is left (and time for such a leave to arrive)
        val roomLeft = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); Thread.sleep(300) }

        // In the background a while and back: still live
        judging.pause().stop()
        roomLeft()
        judging.restart().resume()
        point({ scoreSecondTeam = Game.ScoreTeam.POINT_30 }) { TestHost.texts(screen).containsAll(listOf("40", "30")) }

        // Back on the list, which keeps following the room once the match screen has left it
        back(judging, matches)
        roomLeft()
        point({ scoreSecondTeam = Game.ScoreTeam.POINT_40 }) { TestHost.texts(row(matches.get())).let { "40" in it && "30" !in it } }

        // Back to the tournaments, out of the room: a point made meanwhile shows when the match is opened again
        back(matches, tournaments)
        roomLeft()
        val stored = { TestHost.value(SurveyManager(app).dataRepository.getMatchObservable(match.id!!)).game!!.scoreFirstTeam }
        point({ scoreFirstTeam = Game.ScoreTeam.ADVANTAGE }) { stored() == Game.ScoreTeam.ADVANTAGE }
        row(tournaments.get()).performClick()
        val again = TestHost.next(tournaments, MatchesActivity::class.java)
        row(again.get(), "Ad", "40").performClick()
        val screenAgain = TestHost.next(again, JudgingActivity::class.java).get().window.decorView
        TestHost.waitFor { TestHost.texts(screenAgain).containsAll(listOf("Ad", "40")) }
        referee.close()
    }

    @Test
    fun countryWithoutTournaments_showsNothingFound_untilARefreshFindsOne() {
        TestHost.simCountry("de")
        createTournament("Kazan Open", Location(55.79, 49.12))
        val tournaments = openTournaments().get()
        val empty = tournaments.findViewById<View>(R.id.layout_empty_info_container)
        TestHost.waitFor { empty.visibility == View.VISIBLE }
        assertEquals(View.GONE, tournaments.findViewById<View>(R.id.recyclerview).visibility)

        createTournament("Berlin Cup", Location(52.52, 13.40))
        tournaments.onRefresh()
        row(tournaments, "Berlin Cup")
        assertEquals(View.GONE, empty.visibility)
    }

    @Test
    fun tournamentGoneFromTheServer_showsTheErrorDialog() {
        createMatch(createTournament("Kazan Open", Location(55.79, 49.12)))
        val tournaments = openTournaments()
        row(tournaments.get()).performClick()
        // the tournament is gone when its matches are asked for
        server.reset()
        TestHost.next(tournaments, MatchesActivity::class.java)
        TestHost.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertTrue(message.text.contains("Tournament not found"))
    }
}
