/*
 * Robolectric tests that drive the navigation drawer's screens and the About screen end to end
 * against the shared TestHost server, which setUp resets before each test. Each test launches the
 * splash, taps a drawer item or button, and builds the next activity from the intent the previous
 * one fired, so each screen receives the extras a real start would give it. The dialog helper
 * waits for a new AlertDialog, checks the chosen button's label and taps it. It remembers that
 * dialog in lastDialog so the same one is never handled twice. Assertions then read views, started
 * intents, the repository and the user manager's token state.
 */
package com.pelvera.scoreinpocket

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.data.SurveyManager
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.model.geo_location.Location
import com.pelvera.scoreinpocket.ui_mvp.activity.about.AboutActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.auth.AuthActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.matches.MatchesActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.my_tournaments.MyTournamentsActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.new_game.NewGameActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.profile.ProfileActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.splash.SplashActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// Jobs of the drawer and About: my tournaments, profile (edit, log out, delete), About's links and the Telegram channel.
@RunWith(RobolectricTestRunner::class)
class DrawerScreensTest {
    private val server = TestHost.server
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built on first use from SurveyManager, and the same instance is kept for the rest of the
     * test.
     */
    private val repository by lazy { SurveyManager(app).dataRepository }
    /**
     * A getter, so appComponent is read again at every check rather than captured when the test
     * object is made.
     */
    private val userManager get() = ScoreBoardApplication.appComponent.userManager
    /**
     * Signed in by several tests; the profile test expects it shown as "+1 (202) 555 01 77".
     */
    private val phone = "+12025550177"

    @Before fun setUp() {
        server.reset()
    }

    private fun splash(): Activity = TestHost.launch(R.id.button_about).get()

    /**
     * TestHost.started checks that from fired an intent for cls and returns it; the activity is
     * then built with that same intent and run through setup, so it sees the extras the caller put
     * in.
     */
    private fun <A : Activity> next(from: Activity, cls: Class<A>): A = Robolectric.buildActivity(cls, TestHost.started(from, cls)).setup().get()

    // A tap on the drawer's item
    private fun tap(from: Activity, item: Int) = from.findViewById<NavigationView>(R.id.navigationview).menu.performIdentifierAction(item, 0)

    /**
     * The tap must come first so that started finds the intent it fired; also keeps from as the
     * receiver for next.
     */
    private fun <A : Activity> drawer(from: Activity, item: Int, cls: Class<A>): A = next(from.also { tap(it, item) }, cls)

    /**
     * The dialog most recently handled. The wait in dialog() skips it, because
     * ShadowDialog.getLatestDialog keeps returning a dialog after it is dismissed.
     */
    private var lastDialog: AlertDialog? = null

    // Taps [button] of the next dialog shown, checking its label
    private fun dialog(button: Int, label: String) {
        // The safe cast and the == true turn "no dialog yet" or "latest is not an AlertDialog"
        // into false, so the wait keeps polling instead of throwing.
        TestHost.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { it != lastDialog && it.isShowing } == true }
        val shown = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(label, shown.getButton(button).text.toString())
        shown.getButton(button).performClick()
        lastDialog = shown
        // Runs the work the click posted to the main looper before the caller makes its next
        // check.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Works for EditText fields too, since EditText is a TextView.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun myTournaments_listsOwnWithCounts_tapOpensRefereeMatches_newGameIsListedOnReturn() {
        TestHost.signIn(phone)
        val tournament = TestHost.createTournament("Park Open", Location(40.71, -74.0))
        fun newMatch() = TestHost.createMatch(tournament)
        newMatch()
        // The tournament was created at the same coordinates that are simulated here, so any
        // location lookup the screens make lands on it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        TestHost.simulatePosition(40.71, -74.0)

        val splash = splash()
        tap(splash, R.id.my_tournaments_item)
        // Built by hand rather than through next because the controller is needed later for
        // recreate.
        val controller = Robolectric.buildActivity(MyTournamentsActivity::class.java, TestHost.started(splash, MyTournamentsActivity::class.java)).setup()
        val screen = controller.get()
        // while the list loads, the screen does not claim there are none
        assertEquals(View.GONE, screen.findViewById<View>(R.id.layout_empty_info_container).visibility)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        TestHost.waitFor { list.childCount > 0 }
        val row = list.getChildAt(0)
        assertEquals("Park Open", row.findViewById<TextView>(R.id.textview_title).text.toString())
        // Exactly one match exists so far, so both counts read 1.
        assertEquals("1", row.findViewById<TextView>(R.id.textview_all_matches).text.toString())
        assertEquals("1", row.findViewById<TextView>(R.id.textview_online_matches).text.toString())
        // the counts follow the socket; a match is added again while the screen's socket still connects
        var total = 1
        TestHost.sendUntil({ total > 1 && list.getChildAt(0).findViewById<TextView>(R.id.textview_all_matches).text.toString() == "$total" }) {
            newMatch(); total++
        }

        // the creator's device keeps the password (NewGamePresenter saves it so)
        screen.myTournamentsPresenter.preferences.saveTournamentPassword(tournament.id!!, "12345")
        // Tapping the row opens MatchesActivity as referee ("judge" true), with the tournament
        // carrying the password read from preferences.
        list.getChildAt(0).performClick()
        val matches = TestHost.started(screen, MatchesActivity::class.java)
        assertTrue(matches.getBooleanExtra("judge", false))
        assertEquals("12345", (matches.getSerializableExtra("tournament") as Tournament).password)

        // New game creates a tournament and hands it back: it is listed on return
        TestHost.click(screen, R.id.button_new_game)
        val create = TestHost.started(screen, NewGameActivity::class.java)
        val created = TestHost.createTournament("Bay Cup", Location(40.71, -74.0))
        // Delivers RESULT_OK for the NewGameActivity request as if that screen had finished, with
        // the created tournament in the result intent.
        shadowOf(screen).receiveResult(create, Activity.RESULT_OK, NewGameActivity.createResultIntent(created))
        TestHost.waitFor { "Bay Cup" in TestHost.texts(list) }
        // turned afterwards: New game does not open again
        controller.recreate()
        // Drains every intent the recreated activity started; generateSequence stops at the first
        // null.
        assertTrue(generateSequence { shadowOf(controller.get()).nextStartedActivity }.none { it.component?.className == NewGameActivity::class.java.name })
    }

    @Test
    fun signedOut_myTournamentsShowsTheEmptyPanelAndAsksToLogIn_profileLeadsToSignIn_aboutHidesDelete() {
        // No signIn in this test, so every screen sees a signed-out user.
        val splash = splash()
        val screen = drawer(splash, R.id.my_tournaments_item, MyTournamentsActivity::class.java)
        val panel = screen.findViewById<View>(R.id.layout_empty_info_container)
        // the empty panel, also once the filter is made from the country and the load is refused
        TestHost.waitFor { !TestHost.value(repository.getFilterObservable()).isNullFilter }
        TestHost.waitFor { panel.visibility == View.VISIBLE }
        TestHost.click(screen, R.id.button_new_game)
        // Signed out, New game asks to log in, and the positive button leads to AuthActivity.
        dialog(DialogInterface.BUTTON_POSITIVE, "Log in")
        next(screen, AuthActivity::class.java)

        // 801 from auth/users/me
        next(drawer(splash, R.id.profile_item, ProfileActivity::class.java), AuthActivity::class.java)

        val about = drawer(splash, R.id.about_item, AboutActivity::class.java)
        // The delete button stays hidden when no user is signed in.
        assertEquals(View.GONE, about.findViewById<View>(R.id.button_delete_account).visibility)
    }

    @Test
    fun profile_showsTheUser_savesEdits_logOutReturnsToSplash() {
        TestHost.signIn(phone)
        // The user is updated on the server first, so the profile screen loads these values.
        TestHost.value(repository.updateUser(com.pelvera.scoreinpocket.model.UpdatedUser().apply {
            firstName = "Ann"; lastName = "Lee"; email = "ann@example.com"
        }))
        val profile = drawer(splash(), R.id.profile_item, ProfileActivity::class.java)
        TestHost.waitFor { profile.text(R.id.edittext_first_name) == "Ann" }
        assertEquals("Lee", profile.text(R.id.edittext_last_name))
        assertEquals("ann@example.com", profile.text(R.id.edittext_email))
        assertEquals("+1 (202) 555 01 77", profile.text(R.id.textview_phone))
        val save = profile.findViewById<View>(R.id.button_save)
        // Save is hidden until a field differs from the loaded user.
        assertFalse(save.isShown)

        profile.findViewById<EditText>(R.id.edittext_last_name).setText("Park")
        assertTrue(save.isShown)
        assertTrue(profile.findViewById<View>(R.id.button_cancel).isShown)
        TestHost.click(profile, R.id.button_save)
        // Save asks for confirmation first; the edit is sent only after the positive button is
        // tapped.
        dialog(DialogInterface.BUTTON_POSITIVE, app.getString(R.string.button_save))
        TestHost.waitFor { !save.isShown }
        // Read back through the repository, so the edit is shown to have reached the server.
        assertEquals("Park", TestHost.value(repository.getUser()).lastName)

        TestHost.click(profile, R.id.button_logout)
        dialog(DialogInterface.BUTTON_POSITIVE, app.getString(R.string.button_logout))
        TestHost.started(profile, SplashActivity::class.java)
        assertFalse(userManager.isToken)
    }

    @Test
    fun profile_invalidEmailIsNotSaved_cancelAsksToDiscard_deleteReturnsToSplash() {
        TestHost.signIn(phone)
        val profile = drawer(splash(), R.id.profile_item, ProfileActivity::class.java)
        TestHost.waitFor { profile.text(R.id.textview_phone).isNotEmpty() }
        val email = profile.findViewById<EditText>(R.id.edittext_email)
        // Has no domain part, so validation must reject it.
        email.setText("ann@")
        // Recorded so the check below shows that no confirmation dialog opened for the invalid
        // email.
        val before = ShadowDialog.getLatestDialog()
        TestHost.click(profile, R.id.button_save)
        assertEquals(app.getString(R.string.error_email), profile.findViewById<TextInputLayout>(R.id.layout_email).error)
        assertEquals(before, ShadowDialog.getLatestDialog())

        TestHost.click(profile, R.id.button_cancel)
        dialog(DialogInterface.BUTTON_POSITIVE, app.getString(R.string.button_exit_warning))
        // After the discard is confirmed, the field returns to the loaded value, which is empty
        // because this user never had an email, and nothing was saved.
        assertEquals("", email.text.toString())
        assertFalse(profile.findViewById<View>(R.id.button_save).isShown)
        assertNull(TestHost.value(repository.getUser()).email)

        TestHost.click(profile, R.id.button_delete_account)
        // Deleting takes two dialogs: a confirmation, then an acknowledgement, after which the
        // splash opens and the token is gone.
        dialog(DialogInterface.BUTTON_POSITIVE, app.getString(R.string.button_delete))
        dialog(DialogInterface.BUTTON_POSITIVE, app.getString(R.string.ok))
        TestHost.started(profile, SplashActivity::class.java)
        assertFalse(userManager.isToken)
    }

    @Test
    fun about_contactSiteAndPrivacyOpenTheirLinks_deleteAccountWhenSignedIn() {
        TestHost.signIn(phone)
        val splash = splash()
        TestHost.click(splash, R.id.button_about)
        val about = next(splash, AboutActivity::class.java)

        TestHost.click(about, R.id.button_contact_us)
        val email = TestHost.started(about) { it.action == Intent.ACTION_SENDTO }
        assertEquals(listOf(app.getString(R.string.email)), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals(app.getString(R.string.app_name), email.getStringExtra(Intent.EXTRA_SUBJECT))
        // no e-mail app
        shadowOf(app).checkActivities(true)
        TestHost.click(about, R.id.button_contact_us)
        assertEquals(app.getString(R.string.error_no_email_agents), ShadowToast.getTextOfLatestToast())
        shadowOf(app).checkActivities(false)

        TestHost.click(about, R.id.button_go_to_site)
        assertEquals(app.getString(R.string.garmevex_site), TestHost.started(about) { it.action == Intent.ACTION_VIEW }.dataString)
        TestHost.click(about, R.id.button_privacy_policy)
        assertEquals(app.getString(R.string.privacy_policy_site), TestHost.started(about) { it.action == Intent.ACTION_VIEW }.dataString)

        val delete = about.findViewById<View>(R.id.button_delete_account)
        // Shown here because a user is signed in, unlike in the signed-out test.
        assertTrue(delete.isShown)
        TestHost.click(about, R.id.button_delete_account)
        dialog(DialogInterface.BUTTON_POSITIVE, app.getString(R.string.label_delete))
        // Once the deletion completes, the button hides and the token is cleared.
        TestHost.waitFor { !delete.isShown }
        assertFalse(userManager.isToken)
    }

    @Test
    fun telegram_drawerItemOpensTheChannel() {
        val splash = splash()
        // The item fires a view intent with a fixed address instead of opening a screen of the
        // app.
        tap(splash, R.id.telegram_item)
        assertEquals("https://t.me/example_channel", TestHost.started(splash) { it.action == Intent.ACTION_VIEW }.dataString)
    }
}
