/*
 * Checks when the opinion survey opens, on Robolectric against the TestHost server, with the
 * survey switched on in setUp. survey looks among the screens an activity started for a
 * SurveyActivity and builds it, or returns null after the wait. Launches are counted in the
 * SURVEY_SETTINGS preferences under launchTime. The survey opens on the first and third launch,
 * not again once answered, and not on a launch while it is off. The finished-match path shows it
 * without counting a launch.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.survey

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.TestHost
import com.pelvera.scoreinpocket.model.Game
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.MatchOptions
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.model.TournamentOptions
import com.pelvera.scoreinpocket.ui_mvp.activity.judging.JudgingActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.survey.thank_you.ThankYouActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Job: the opinion survey (Splash launches 1, 3 and 10, or Next after a finished match -> survey -> thank you).
@RunWith(RobolectricTestRunner::class)
class SurveyTest {
    private val server = TestHost.server
    private val app = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        server.reset()
        server.setSurveyActive(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun launch(): Activity = TestHost.launch().get()

    // The survey that [from] opens within [ms] (other started screens passed over), or null
    private fun survey(from: Activity, ms: Long = 10_000): SurveyActivity? =
        TestHost.startedWithin(from, ms) { it.component?.className == SurveyActivity::class.java.name }
            ?.let { Robolectric.buildActivity(SurveyActivity::class.java, it).setup().get() }

    private fun fill(survey: Activity, name: String, email: String) {
        survey.findViewById<EditText>(R.id.edittext_name).setText(name)
        survey.findViewById<EditText>(R.id.edittext_email).setText(email)
    }

    @Test fun opensOnLaunchesOneAndThree_thanksForTheAnswer_thenNeverAgain() {
        // launch 1: the user grants location, and the survey opens; Close leaves without voting
        val first = launch()
        // The first launch asks for permissions for a result. The result fed back reports location
        // granted (0 is PERMISSION_GRANTED), after which the survey opens.
        val request = shadowOf(first).nextStartedActivityForResult
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(first).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(0)))
        val closed = survey(first)!!
        TestHost.click(closed, R.id.button_close)
        assertTrue(closed.isFinishing)
        // The second launch shows no survey within a second, and the counter then reads 2.
        assertNull(survey(launch(), 1000))
        TestHost.waitFor { app.getSharedPreferences("SURVEY_SETTINGS", Context.MODE_PRIVATE).getInt("launchTime", 0) == 2 }

        // launch 3: a watcher answers
        val survey = survey(launch())!!
        // Picking this answer shows its own section. The submission is sent with type buyer, the
        // name, the email, the platform and the language.
        TestHost.click(survey, R.id.radiobutton_want_watch)
        assertTrue(survey.findViewById<View>(R.id.layout_want_watch).isShown)
        fill(survey, "Ann", "ann@example.com")
        TestHost.click(survey, R.id.button_submit)
        var thanksIntent: Intent? = null
        // Keeps the thank-you intent, which is needed to start that screen and to hand its result
        // back.
        TestHost.waitFor { shadowOf(survey).nextStartedActivity?.also { thanksIntent = it } != null }
        assertEquals(listOf(mapOf("type" to "buyer", "name" to "Ann", "email" to "ann@example.com", "platform" to "android", "language" to "en")),
            server.surveySubmissions())
        val thanks = Robolectric.buildActivity(ThankYouActivity::class.java, thanksIntent).setup().get()
        assertEquals("Thank you, Ann!", thanks.findViewById<TextView>(R.id.textview_message).text.toString())
        // Continue closes both
        TestHost.click(thanks, R.id.button_continue)
        assertTrue(thanks.isFinishing)
        // Handing the thank-you result to the survey finishes the survey too.
        shadowOf(survey).receiveResult(thanksIntent, shadowOf(thanks).resultCode, shadowOf(thanks).resultIntent)
        assertTrue(survey.isFinishing)

        // launches 4 to 10
        repeat(7) { assertNull(survey(launch(), 500)) }
    }

    @Test fun submitWaitsForNameAndEmail_aRejectedAnswerShowsTheError() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val survey = survey(launch())!!
        val submit = survey.findViewById<View>(R.id.button_submit)
        assertFalse(submit.isEnabled)
        fill(survey, "Ann", "")
        assertFalse(submit.isEnabled)
        fill(survey, "", "ann@example.com")
        assertFalse(submit.isEnabled)
        // An email without a dot still enables Submit; the email error appears only after sending,
        // with nothing stored and no screen started.
        fill(survey, "Ann", "ann@example")
        assertTrue(submit.isEnabled)

        TestHost.click(survey, R.id.button_submit)
        val email = survey.findViewById<TextInputLayout>(R.id.input_layout_email)
        TestHost.waitFor { email.error != null }
        assertEquals(app.getString(R.string.error_email), email.error.toString())
        assertTrue(server.surveySubmissions().isEmpty())
        assertNull(shadowOf(survey).nextStartedActivity)
    }

    @Test fun anInactiveSurveyCountsNoLaunch_aFinishedMatchShowsItOnceWithoutCountingOne() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        server.setSurveyActive(false)
        // While the survey is off, a launch shows no survey and is not counted. The wait makes
        // sure the server was asked.
        assertNull(survey(launch(), 1000))
        TestHost.waitFor { server.surveyChecks() > 0 }
        server.setSurveyActive(true)
        // With the survey switched on, this launch counts as the first and the survey opens.
        TestHost.click(survey(launch())!!, R.id.button_close)

        // the referee's Next after the match: the survey, then the match screen closes
        val tournament = Tournament().apply { id = "t1"; options = TournamentOptions().apply { gameCount = 6 } }
        val match = Match().apply {
            id = "m1"; tournamentId = "t1"; firstTeam = "Ann"; secondTeam = "Bea"; setType(true)
            status = Match.Statuses.COMPLETED; winnerTeam = Game.Team.FIRST; options = MatchOptions()
            score = Match.createStartScore(); game = Match.createStartGame(Game.SupplyingTeam.FIRST_TEAM)
            currentGameState = Match.GameState.SIMPLE_GAME
        }
        val judging = Robolectric.buildActivity(JudgingActivity::class.java,
            JudgingActivity.createIntent(app, match, tournament, true, true)).setup().get()
        // Next on a completed match opens the survey, and cancelling it finishes the match screen.
        TestHost.click(judging, R.id.framelayout_next)
        val survey = survey(judging)!!
        TestHost.click(survey, R.id.button_close)
        shadowOf(judging).receiveResult(survey.intent, Activity.RESULT_CANCELED, null)
        TestHost.waitFor { judging.isFinishing }

        // the next launch is the second
        assertNull(survey(launch(), 1000))
    }
}
