/*
 * Runs the refereeing flow on Robolectric against the TestHost server, with a second socket acting
 * as a watcher. setUp resets the server, signs in one user to create a tournament and match, then
 * signs in a second user as referee. The referee is therefore never the owner and must type the
 * password. The watcher socket joins the tournament's room and appends each score_updated payload
 * to seen, and the tests compare the screen with the latest payload. openTournament and openMatch
 * walk the screens in order, and tearDown closes the socket.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.judging

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.TestHost
import com.pelvera.scoreinpocket.data.SurveyManager
import com.pelvera.scoreinpocket.model.Game
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.model.geo_location.Location
import com.pelvera.scoreinpocket.ui_mvp.activity.lead.LeadActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.matches.MatchesActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.tournaments.TournamentsActivity
import com.google.gson.Gson
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList

// Refereeing another user's tournament: Splash -> Lead -> tournaments (judge mode) -> password -> matches -> the match.
@RunWith(RobolectricTestRunner::class)
class RefereeTest {
    private val server = TestHost.server
    private val app = RuntimeEnvironment.getApplication()
    private val repository by lazy { SurveyManager(app).dataRepository }
    private lateinit var tournament: Tournament
    private lateinit var match: Match
    /**
     * The socket client appends from its own thread while the test thread reads, hence a
     * copy-on-write list.
     */
    private val seen = CopyOnWriteArrayList<JSONObject>()
    private lateinit var other: Socket

    @Before fun setUp() {
        server.reset()
        // another user makes the tournament and its match
        TestHost.signIn("+15550000001")
        tournament = TestHost.createTournament("Park Open", Location(40.71, -74.0))
        match = TestHost.createMatch(tournament)
        // the referee
        TestHost.signIn("+15550000002")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // another device in the tournament's room
        other = IO.socket(server.socketUrl()).apply { on("score_updated") { seen += it[0] as JSONObject }; connect() }
        other.emit("join_tournament", JSONObject(mapOf("id" to tournament.id)))
    }

    @After fun tearDown() {
        other.close()
    }

    // the activity [from] starts (the location delegate's permission requests are passed over)
    private inline fun <reified A : Activity> next(from: Activity): A {
        // Builds the activity from the intent that from started and runs it up to resumed.
        return Robolectric.buildActivity(A::class.java, TestHost.started(from, A::class.java)).setup().get()
    }

    private fun click(activity: Activity, id: Int) {
        // Waits until the view is shown, because screens fill in after server replies.
        TestHost.waitFor { activity.findViewById<View>(id)?.isShown == true }
        TestHost.click(activity, id)
    }

    private fun clickFirstRow(activity: Activity) {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        TestHost.waitFor { list.childCount > 0 }
        list.getChildAt(0).performClick()
    }

    // Splash "Judge a match" -> Lead "Lead" -> the tournament -> its password dialog
    private fun openTournament(password: String): TournamentsActivity {
        val splash = TestHost.launch().get()
        click(splash, R.id.button_lead)
        val lead = next<LeadActivity>(splash)
        click(lead, R.id.button_lead)
        val tournaments = next<TournamentsActivity>(lead)
        clickFirstRow(tournaments)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // One digit short keeps OK disabled; the full password enables it.
        dialog.findViewById<EditText>(R.id.edittext_password)!!.setText(password.dropLast(1))
        assertFalse(ok.isEnabled)
        dialog.findViewById<EditText>(R.id.edittext_password)!!.setText(password)
        assertTrue(ok.isEnabled)
        ok.performClick()
        return tournaments
    }

    private fun openMatch(): JudgingActivity {
        val matches = next<MatchesActivity>(openTournament("12345"))
        clickFirstRow(matches)
        return next(matches)
    }

    /**
     * L taps the left side, which scores for the first team; any other letter taps the right side.
     */
    private fun tap(judging: Activity, sides: String) = sides.forEach {
        click(judging, if (it == 'L') R.id.framelayout_left else R.id.framelayout_right)
    }

    private fun shown(judging: Activity) = listOf(R.id.textview_score_first_team, R.id.textview_score_second_team)
        .joinToString("-") { judging.findViewById<TextView>(it).text }

    // picks an option of the OptionDialogFragment on show
    private fun choose(judging: JudgingActivity, option: Int) {
        // Idling lets the dialog fragment's transaction run before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (judging.supportFragmentManager.findFragmentByTag("optionDialogFragment") as DialogFragment).dialog!!
        (dialog.findViewById<RadioGroup>(R.id.radiogroup_options).getChildAt(option) as RadioButton).isChecked = true
        dialog.findViewById<View>(R.id.button_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun lastSeenGame(): String {
        val m = seen.last()
        val game = m.getJSONObject("game")
        // Gives, for example, "[1,0] zeroPoint-zeroPoint secondTeam": set 1, both point names and
        // the server.
        return "${m.getJSONObject("score").getJSONArray("set1")} ${game.getString("scoreFirstTeam")}-${game.getString("scoreSecondTeam")} ${game.getString("serverTeam")}"
    }

    @Test fun refereeScoresAGameAndADeuceThatWatchersSee() {
        val judging = openMatch()
        // LLLRL is 40-15 and then the game for the first team, so set 1 is 1-0 and the serve
        // passes to secondTeam.
        tap(judging, "LLLRL")
        TestHost.waitFor { seen.isNotEmpty() && lastSeenGame() == "[1,0] zeroPoint-zeroPoint secondTeam" }
        // undo takes back the point that won the game, and the change of serve with it
        shadowOf(judging).clickMenuItem(R.id.action_return)
        TestHost.waitFor { lastSeenGame() == "[0,0] point40-point15 firstTeam" }
        // This L wins the first game again. LLLRRR then brings the second game to 40-40, with
        // secondTeam serving.
        tap(judging, "L")
        tap(judging, "LLLRRR")
        assertEquals("40-40", shown(judging))
        TestHost.waitFor { lastSeenGame() == "[1,0] point40-point40 secondTeam" }

        // back: pause for the weather, and the referee leaves the match
        judging.onBackPressed()
        // Option 0 in both dialogs pauses the match: the reason sent is weather-conditions and the
        // screen finishes.
        choose(judging, 0)
        choose(judging, 0)
        TestHost.waitFor { seen.last().getString("status") == "pause" && judging.isFinishing }
        assertEquals("weather-conditions", seen.last().getJSONObject("stopReason").getString("description"))
        // back in the paused match, Next resumes it
        val again = openMatch()
        assertEquals("40-40", shown(again))
        // Next on the paused match sends status play again.
        click(again, R.id.framelayout_next)
        TestHost.waitFor { seen.last().getString("status") == "play" }
    }

    @Test fun backCompletesTheMatchOnARefusalWithTheLoserChosen() {
        val judging = openMatch()
        judging.onBackPressed()
        // Options 1, 0 and 0 end the match as completed, with secondTeam as winner and the refusal
        // message on screen.
        choose(judging, 1)
        choose(judging, 0)
        choose(judging, 0)
        TestHost.waitFor { seen.isNotEmpty() && seen.last().getString("status") == "completed" }
        assertEquals("secondTeam", seen.last().getString("winnerTeam"))
        assertTrue(TestHost.texts(judging.window.decorView).contains(app.getString(R.string.message_reason_player_refuse)))
    }

    @Test fun anImpossibleSetEditShowsTheSetErrorAndBlocksTheSidesUntilFixed() {
        val judging = openMatch()
        val list = judging.findViewById<RecyclerView>(R.id.recyclerview_first_team)
        // the first team's games in set 1, once laid out
        fun firstSet(): EditText {
            // The first child must be at adapter position 0, so the edit lands on set 1 and not on
            // a row recycled into its place.
            TestHost.waitFor { list.childCount > 0 && list.getChildViewHolder(list.getChildAt(0)).adapterPosition == 0 }
            return list.getChildAt(0).findViewById(R.id.edittext_value)
        }
        judging.onKeyboardChange(true)
        // 7-0 is not a valid set: the error names set "C1" and the left side stops taking points.
        firstSet().setText("7")
        judging.onKeyboardChange(false)
        TestHost.waitFor { TestHost.texts(judging.window.decorView).contains(app.getString(R.string.error_score_in_set, "\"C1\"")) }
        assertFalse(judging.findViewById<View>(R.id.framelayout_left).isClickable)

        judging.onKeyboardChange(true)
        // 6-0 is a finished set: the sides take points again, and the broadcast moves play to
        // set2.
        firstSet().setText("6")
        judging.onKeyboardChange(false)
        assertTrue(judging.findViewById<View>(R.id.framelayout_left).isClickable)
        TestHost.waitFor { seen.isNotEmpty() && lastSeenGame() == "[6,0] zeroPoint-zeroPoint firstTeam" }
        assertEquals("set2", seen.last().getJSONObject("game").getString("currentSet"))
        // undo takes back the edit
        shadowOf(judging).clickMenuItem(R.id.action_return)
        TestHost.waitFor { lastSeenGame() == "[0,0] zeroPoint-zeroPoint firstTeam" }
    }

    @Test fun wrongPasswordShowsItsError() {
        val tournaments = openTournament("54321")
        // 54321 is not the password that openMatch uses, so the error shows and MatchesActivity
        // does not start within 500 ms.
        TestHost.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && TestHost.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(app.getString(R.string.error_password_missmatch)) }
        assertTrue(runCatching { TestHost.started(tournaments, MatchesActivity::class.java, 500) }.isFailure)
    }

    @Test fun aSecondRefereeOnlyWatches() {
        // the other device referees the match and scores first
        match.game!!.scoreFirstTeam = Game.ScoreTeam.POINT_15
        match.password = "12345"
        // The watcher referees first. It sends 15-0 with the password, and the test waits until
        // the repository holds that score.
        other.emit("update_score", JSONObject(Gson().toJson(match)))
        TestHost.waitFor { TestHost.value(repository.getMatchObservable(match.id!!)).game!!.scoreFirstTeam == Game.ScoreTeam.POINT_15 }
        val judging = openMatch()
        // The referee then only watches: the already-defined label shows, the sides take no points
        // and the score reads 15-00.
        TestHost.waitFor { TestHost.texts(judging.window.decorView).contains(app.getString(R.string.label_judget_ia_already_defined)) }
        assertFalse(judging.findViewById<View>(R.id.framelayout_left).isClickable)
        assertEquals("15-00", shown(judging))
    }
}
