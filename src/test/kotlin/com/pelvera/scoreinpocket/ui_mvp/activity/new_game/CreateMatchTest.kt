/*
 * Runs match creation on Robolectric against the TestHost server. lead walks Splash and Lead and
 * taps Create, then NewGameActivity takes the form, ChooseSupplyActivity picks the first server
 * and JudgingActivity opens. Tests that reach the form call simulatePosition before lead, because
 * Create needs a position; the last test leaves it out and gets the position error. What the form
 * sent is checked on the server through the repository, and the stored password through the
 * presenter's preferences.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.new_game

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.TestHost
import com.pelvera.scoreinpocket.data.SurveyManager
import com.pelvera.scoreinpocket.ui_mvp.activity.choose_supply.ChooseSupplyActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.judging.JudgingActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.lead.LeadActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.matches.MatchesActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.tournaments.TournamentsActivity
import com.pelvera.scoreinpocket.ui_mvp.views.BallProgressView
import com.pelvera.scoreinpocket.ui_mvp.views.PairShadowLayout
import com.pelvera.scoreinpocket.ui_mvp.views.PersonInfoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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

// Job: create a match as referee (Splash -> Lead -> Create at my position -> new game form -> who serves -> the match screen).
@RunWith(RobolectricTestRunner::class)
class CreateMatchTest {
    private val server = TestHost.server
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Created on first use, after setUp has signed in.
     */
    private val repository by lazy { SurveyManager(app).dataRepository }

    @Before fun setUp() {
        server.reset()
        TestHost.signIn("+33612345678")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
    }

    // Near Lyon, as the device's location service reports it
    private fun simulatePosition() = TestHost.simulatePosition(45.76, 4.84)

    private fun lead(): ActivityController<LeadActivity> {
        val splash = TestHost.launch(R.id.button_lead)
        splash.click(R.id.button_lead)
        // Create is tapped before the controller is returned, so the next activity Lead starts is
        // the form.
        return TestHost.next(splash, LeadActivity::class.java).also { it.click(R.id.button_create) }
    }

    private fun ActivityController<*>.type(id: Int, text: String) = get().findViewById<EditText>(id).setText(text)
    private fun ActivityController<*>.text(id: Int) = get().findViewById<TextView>(id).text.toString()
    /**
     * null when the field shows no error.
     */
    private fun ActivityController<*>.error(id: Int) = get().findViewById<EditText>(id).error?.toString()
    // ButterKnife takes one click a frame: the looper runs between taps
    private fun ActivityController<*>.click(id: Int) = TestHost.click(get(), id)

    /**
     * The message of the latest AlertDialog while it is showing, otherwise null.
     */
    private fun shownMessage(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun fillNamesAndCreate(form: ActivityController<NewGameActivity>, first: String, second: String) {
        form.type(R.id.edittext_names_first_team, first)
        form.type(R.id.edittext_names_second_team, second)
        form.click(R.id.button_create_tournament)
    }

    @Test
    fun leadCreate_fillTheForm_matchOnTheBackendAndRefereeScreenWithTheChosenServer() {
        simulatePosition()
        val lead = lead()
        val form = TestHost.next(lead, NewGameActivity::class.java)
        // The address is filled in from the simulated position, and the password starts as five
        // digits.
        assertEquals("Lyon, France", form.text(R.id.edittext_address))
        val password = form.text(R.id.textview_password_value)
        assertTrue(password.matches(Regex("\\d{5}")))
        // Pair, four-game sets, super tie-break and the scoring toggle. They come back below as
        // gameCount 4, decisive point off and super tie-break on.
        form.click(R.id.button_pair)
        form.click(R.id.button_tie_break_four)
        form.click(R.id.checkedtextview_super_tiebreak)
        form.click(R.id.checkedtextview_account_system)
        form.type(R.id.edittext_tournament_name, "Lyon Cup")
        form.type(R.id.edittext_court_name, "Court 2")
        fillNamesAndCreate(form, "Ann / Bea", "Cat / Dee")
        val supply = TestHost.next(form, ChooseSupplyActivity::class.java)

        // The form's result intent carries the created tournament, and parseResultIntent gives its
        // id.
        val created = shadowOf(form.get()).resultIntent
        val tournament = TestHost.value(repository.getTournamentObservable(NewGameActivity.parseResultIntent(created).id!!))
        assertEquals(listOf("Lyon Cup", 4), listOf(tournament.name, tournament.options!!.gameCount))
        val match = TestHost.value(repository.getMatchesObservable(tournament.id!!)).single()
        assertEquals(listOf("Ann / Bea", "Cat / Dee", "Court 2"), listOf(match.firstTeam, match.secondTeam, match.courtName))
        assertEquals(listOf(false, true), listOf(match.options!!.isDecisivePoint40, match.options!!.isSuperTiebreak))
        // Kept encrypted, read back through the keystore
        assertEquals(password, form.get().mNewGamePresenter.preferences.getTournamentPassword(tournament.id!!))
        // The raw preference stored under the tournament id is not the password itself.
        assertNotEquals(password, app.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString(tournament.id, null))

        // Choosing the right side shows Next once the ball reaches its end.
        supply.click(R.id.framelayout_right)
        val nextButton = supply.get().findViewById<View>(R.id.button_next)
        TestHost.waitFor { nextButton.visibility == View.VISIBLE }
        nextButton.performClick()
        val judging = TestHost.next(supply, JudgingActivity::class.java)
        // Referee mode: the sides take points; the ball stands at the second team's end
        assertTrue(judging.get().findViewById<PairShadowLayout>(R.id.pair_shadow_layout).isClickEnabled)
        val ball = judging.get().findViewById<BallProgressView>(R.id.progressview_ball).mSeekBar
        assertEquals(ball.max, ball.progress)

        // Back on the lead screen the tournament's matches open in referee mode; New game adds a match to it
        shadowOf(lead.get()).receiveResult(form.intent, Activity.RESULT_OK, created)
        val matches = TestHost.next(lead, MatchesActivity::class.java)
        assertEquals(TournamentsActivity::class.java.name, shadowOf(lead.get()).nextStartedActivity.component!!.className)
        matches.click(R.id.button_new_game)
        // The new form comes prefilled with the tournament's address and name, and its match joins
        // the same tournament after the first one.
        val another = TestHost.next(matches, NewGameActivity::class.java)
        assertEquals(listOf("Lyon, France", "Lyon Cup"), listOf(another.text(R.id.edittext_address), another.text(R.id.edittext_tournament_name)))
        fillNamesAndCreate(another, "Eve", "Fay")
        val second = TestHost.next(another, ChooseSupplyActivity::class.java)
        assertEquals(listOf("Ann / Bea", "Eve"), TestHost.value(repository.getMatchesObservable(tournament.id!!)).map { it.firstTeam })
        // turned once an end is reached: the team names stay
        second.click(R.id.framelayout_left)
        TestHost.waitFor { second.get().findViewById<View>(R.id.button_next).visibility == View.VISIBLE }
        // Recreating the screen keeps both team names.
        second.recreate()
        assertEquals(listOf("Eve", "Fay"), listOf(R.id.personinfoview_first_team, R.id.personinfoview_second_team)
            .map { second.get().findViewById<PersonInfoView>(it).mNameTextView.text.toString() })
    }

    /**
     * With only the first name typed, Create shows the fill-required message and marks the two
     * empty fields. Typing the tournament name clears only that field's mark.
     */
    @Test
    fun newGameForm_requiredFieldsAreMarkedUntilTyped_passwordDialogTakesFiveDigits() {
        simulatePosition()
        val form = TestHost.next(lead(), NewGameActivity::class.java)
        form.type(R.id.edittext_names_first_team, "Ann")
        form.click(R.id.button_create_tournament)
        assertEquals(app.getString(R.string.message_fill_required_fields), shownMessage())
        val required = app.getString(R.string.required_field)
        assertEquals(listOf(null, required, required), listOf(R.id.edittext_names_first_team, R.id.edittext_names_second_team,
            R.id.edittext_tournament_name).map { form.error(it) })
        form.type(R.id.edittext_tournament_name, "Lyon Cup")
        assertEquals(listOf(required, null), listOf(form.error(R.id.edittext_names_second_team), form.error(R.id.edittext_tournament_name)))

        form.click(R.id.textview_password_value)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val entry = dialog.findViewById<EditText>(R.id.edittext_password)!!
        // OK is enabled only at five digits; 1234 and 123456 leave it off.
        assertEquals(listOf(false, true, false, true), listOf("1234", "12345", "123456", "54321").map { entry.setText(it); ok.isEnabled })
        // Idling applies the chosen password to the form.
        ok.performClick().also { shadowOf(Looper.getMainLooper()).idle() }
        assertEquals("54321", form.text(R.id.textview_password_value))
    }

    @Test
    fun leadCreate_noPositionIn10s_showsThePositionError() {
        // No position is simulated, so the position error shows and nothing starts.
        val lead = lead()
        TestHost.waitFor { shownMessage() != null }
        assertEquals(app.getString(R.string.error_position), shownMessage())
        assertNull(shadowOf(lead.get()).nextStartedActivity)
    }
}
