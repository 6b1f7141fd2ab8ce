/*
 * Robolectric tests that drive the app's launcher activity through TestHost. launch waits for the
 * second scene's watch button, answer stands in for the system permission dialog by granting or
 * denying the requested names and returning the result to the activity, and started reads the next
 * intent that is not a permission request. Tests check the first screen and drawer, the order of
 * permission requests with the survey and Lead screens, and the message after repeated location
 * denials.
 */
package com.pelvera.scoreinpocket

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.ui_mvp.activity.lead.LeadActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.survey.SurveyActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.tournaments.TournamentsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Job: the app starts (launcher activity, scene 2 with its buttons, the drawer) and its permission requests.
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    /**
     * Reading TestHost.server also re-enables ButterKnife's click debounce and drops ORMLite's
     * static helper, so each test's app opens a fresh database.
     */
    private val server = TestHost.server
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = server.reset()

    /**
     * setup has already run, so this only waits for the splash's second scene to show the watch
     * button.
     */
    private fun launch(): Activity =
        TestHost.launch().get().also { activity -> TestHost.waitFor { activity.findViewById<View>(R.id.button_watch)?.isShown == true } }

    // The host's permission dialog: the next open request is answered, and its request code returned.
    private fun answer(activity: Activity, granted: Boolean): Int {
        val request = shadowOf(activity).nextStartedActivityForResult
        // The !! fails the test when the next started activity carries no permission names, that
        // is, when it is not a permission request.
        val names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        if (granted) shadowOf(app).grantPermissions(*names) else shadowOf(app).denyPermissions(*names)
        // 0 and -1 are PackageManager's granted and denied codes, one per name: two names denied
        // give [-1, -1].
        val results = IntArray(names.size) { if (granted) 0 else -1 }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
        // Tests use the request code to tell which of the app's permission requests was answered.
        return request.requestCode
    }

    // The next screen the app starts within [ms], permission requests aside.
    private fun started(activity: Activity, ms: Long = 10_000): Intent? = TestHost.startedWithin(activity, ms)

    @Test
    fun startsOnSceneTwoWithButtonsDrawerAndTelegram() {
        val activity = launch()
        for (id in listOf(R.id.button_watch, R.id.button_lead, R.id.button_about, R.id.textview_telegram)) {
            // isShown also needs every ancestor visible, so this checks the whole scene is on
            // screen, not just each view.
            assertTrue(activity.findViewById<View>(id).isShown)
        }
        TestHost.click(activity, R.id.button_drawer_menu)
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Robolectric draws no frames: computeScroll is what each frame's drawing runs for the sliding drawer.
        TestHost.waitFor { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
        val menu = activity.findViewById<NavigationView>(R.id.navigationview).menu
        for (id in listOf(R.id.main_item, R.id.profile_item, R.id.my_tournaments_item, R.id.about_item, R.id.telegram_item)) {
            assertTrue(menu.findItem(id).isVisible)
        }
        assertTrue(menu.findItem(R.id.main_item).isChecked)

        TestHost.click(activity, R.id.textview_telegram)
        // started passes over permission requests, so a request still open does not hide the link
        // intent; the !! fails if none comes within 10 s.
        val telegram = started(activity)!!
        assertEquals(Intent.ACTION_VIEW, telegram.action)
        assertEquals(Uri.parse("https://t.me/example_channel"), telegram.data)
    }

    @Test
    fun notificationAnswerAsksForLocationAndGrantChecksSurveyAndOpensLead() {
        server.setSurveyActive(true)
        ScoreBoardApplication.appComponent.userManager.token = "token"
        val activity = launch()
        // Request 121 comes first; denying it still moves the app on to the location request, 101.
        assertEquals(121, answer(activity, false))
        // Only the location answer checks the survey (once a launch): the notification answer asks for location.
        assertNull(started(activity, 500))
        assertEquals(101, answer(activity, true))
        // Granting location with the survey active and a token set opens SurveyActivity.
        assertEquals(SurveyActivity::class.java.name, started(activity)!!.component!!.className)

        TestHost.click(activity, R.id.button_lead)
        val lead = started(activity)!!
        assertEquals(LeadActivity::class.java.name, lead.component!!.className)
        // Back from Lead the logo's animation plays in reverse.
        shadowOf(activity).receiveResult(lead, Activity.RESULT_CANCELED, null)
        assertNotNull(activity.findViewById<View>(R.id.imageview_logo).animation)
    }

    @Test
    fun locationDeniedTwiceShowsMessageAndWatchStillOpens() {
        ScoreBoardApplication.appComponent.userManager.token = "token"
        val activity = launch()
        answer(activity, true)
        assertEquals(101, answer(activity, false))
        // The first location denial shows no dialog yet.
        assertNull(ShadowDialog.getLatestDialog())
        // Lead asks again; a second denial shows the message.
        TestHost.click(activity, R.id.button_lead)
        // The Lead button asks for location again under the same request code.
        assertEquals(101, answer(activity, false))
        TestHost.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        assertEquals(activity.getString(R.string.permission_denied), message.toString())
        ShadowDialog.getLatestDialog().dismiss()

        // Even with location denied, the watch button still opens the tournaments list.
        TestHost.click(activity, R.id.button_watch)
        assertEquals(TournamentsActivity::class.java.name, started(activity)!!.component!!.className)
    }
}
