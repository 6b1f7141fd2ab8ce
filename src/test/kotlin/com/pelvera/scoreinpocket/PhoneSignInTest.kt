/*
 * Robolectric tests of phone sign-in. The path runs from the splash's lead button, through the
 * log-in dialog, number entry and the SMS code screen, to a stored token. Activities are held as
 * ActivityControllers so the tests move them through lifecycle states themselves: next builds the
 * started screen and stops its opener, and back restarts the opener and hands it the finished
 * screen's result. The server, reset before each test, reports the code it sent through
 * lastSmsCode. Helpers fill in the number and the code, and handle each confirmation dialog by its
 * label.
 */
package com.pelvera.scoreinpocket

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.data.SurveyManager
import com.pelvera.scoreinpocket.ui_mvp.activity.auth.AuthActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.auth.search_country_code.SearchCountryCodeActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.auth.verify_code.VerifyCodeActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.lead.LeadActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

// Job: sign in or sign up with a phone number and an SMS code (Splash Lead without an account -> Auth -> code -> token).
@RunWith(RobolectricTestRunner::class)
class PhoneSignInTest {
    private val server = TestHost.server
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Its national digits are the ones submit types after the detected +1.
     */
    private val phone = "+12025550143"
    private val userManager get() = ScoreBoardApplication.appComponent.userManager

    @Before
    fun setUp() {
        server.reset()
    }

    // The activity of [cls] that [from] starts (past the permission requests), started the way the system would,
    // with [from] stopped behind it
    private fun <A : Activity> next(from: ActivityController<*>, cls: Class<A>): ActivityController<A> =
        Robolectric.buildActivity(cls, TestHost.started(from.get(), cls)).setup().also { from.pause().stop() }

    // [from] has finished: [to] comes back with its result
    private fun back(from: ActivityController<*>, to: ActivityController<*>) {
        // The opener is restarted, then given the result, then resumed, the same order in which
        // the system delivers onActivityResult. The request intent is the finished screen's own
        // intent, and the code and data are whatever it passed to setResult.
        to.restart()
        shadowOf(to.get()).receiveResult(from.get().intent, shadowOf(from.get()).resultCode, shadowOf(from.get()).resultIntent)
        to.resume()
    }

    private var lastDialog: AlertDialog? = null

    // Taps [button] of the next dialog shown, checking its label; returns the dialog
    private fun dialog(button: Int, label: String): AlertDialog {
        TestHost.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { it != lastDialog && it.isShowing } == true }
        val shown = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(label, shown.getButton(button).text.toString())
        shown.getButton(button).performClick()
        // Returned so the caller can also check the dialog's other buttons.
        return shown.also { lastDialog = it }
    }

    /**
     * Signed out, the lead button raises the log-in dialog; the splash controller is returned so a
     * test can come back to it.
     */
    private fun openAuth(): Pair<ActivityController<Activity>, ActivityController<AuthActivity>> {
        val splash = TestHost.launch(R.id.button_lead)
        splash.get().findViewById<View>(R.id.button_lead).performClick()
        dialog(DialogInterface.BUTTON_POSITIVE, "Log in")
        return splash to next(splash, AuthActivity::class.java)
    }

    // Types the national number digit by digit, once the country's code is shown, and confirms it
    private fun submit(auth: ActivityController<AuthActivity>) {
        // The country code is filled in asynchronously; typing before it appears would be
        // formatted without a country.
        TestHost.waitFor { auth.get().findViewById<TextView>(R.id.textview_phone_code).text.isNotEmpty() }
        val field = auth.get().findViewById<EditText>(R.id.edittext_phone)
        "2025550143".forEach { field.append(it.toString()) }
        assertEquals("(202) 555 01 43", field.text.toString())
        val next = auth.get().findViewById<View>(R.id.button_next)
        // Next becomes enabled only once the number is valid, so the test waits for it.
        TestHost.waitFor { next.isEnabled }
        next.performClick()
        dialog(DialogInterface.BUTTON_POSITIVE, "Continue")
    }

    /**
     * Sets the whole code at once rather than digit by digit.
     */
    private fun typeCode(verify: ActivityController<VerifyCodeActivity>, code: String) =
        verify.get().findViewById<EditText>(R.id.otpview_verify_code).setText(code)

    @Test
    fun leadWithoutAccount_signInBySmsCode_thenLeadOpensTheRefereeScreen() {
        val (splash, auth) = openAuth()
        val phoneCode = auth.get().findViewById<TextView>(R.id.textview_phone_code)
        TestHost.waitFor { phoneCode.text.isNotEmpty() }
        assertEquals("+1", phoneCode.text.toString())

        submit(auth)
        val verify = next(auth, VerifyCodeActivity::class.java)
        typeCode(verify, server.lastSmsCode(phone))
        // The code screen finishes itself once the code is accepted.
        TestHost.waitFor { verify.get().isFinishing }
        assertTrue(userManager.isToken)
        // the SMS receiver goes with its screen
        verify.pause().stop().destroy()
        // Checks that no registered receiver still listens for SMS_RETRIEVED_ACTION after the
        // screen is destroyed.
        assertTrue(shadowOf(app).registeredReceivers.none { it.intentFilter.hasAction(SmsRetriever.SMS_RETRIEVED_ACTION) })
        back(verify, auth)
        // Auth also finishes once it receives the code screen's result.
        assertTrue(auth.get().isFinishing)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Now signed in and with location permission, the lead button starts LeadActivity instead
        // of the log-in dialog.
        splash.restart().resume()
        splash.get().findViewById<View>(R.id.button_lead).performClick()
        next(splash, LeadActivity::class.java)
    }

    @Test
    fun invalidNumberKeepsNextDisabled_countryCodeSearchNarrowsByNameOrCode() {
        val (_, auth) = openAuth()
        val phoneCode = auth.get().findViewById<TextView>(R.id.textview_phone_code)
        TestHost.waitFor { phoneCode.text.isNotEmpty() }
        // nine digits after +1
        auth.get().findViewById<EditText>(R.id.edittext_phone).setText("202555014")
        // Runs the posted validation so the state of Next reflects the nine digits.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(auth.get().findViewById<View>(R.id.button_next).isEnabled)

        auth.get().findViewById<View>(R.id.textview_select_country).performClick()
        val search = next(auth, SearchCountryCodeActivity::class.java)
        val list = search.get().findViewById<RecyclerView>(R.id.recyclerview)
        // The full list has six entries in this setup; searching "+4" by code leaves two, and
        // "fra" by name leaves one.
        TestHost.waitFor { list.adapter!!.itemCount == 6 }
        shadowOf(search.get()).clickMenuItem(R.id.action_search)
        val field = TestHost.searchField(search.get())
        field.setText("+4")
        TestHost.waitFor { list.adapter!!.itemCount == 2 }
        field.setText("fra")
        TestHost.waitFor { list.adapter!!.itemCount == 1 }
        // The row must be bound before it can be clicked.
        TestHost.waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The search screen's result sets the code to +33, and the same nine digits are valid for
        // that country.
        back(search, auth)
        assertEquals("+33", phoneCode.text.toString())
        // nine digits make a French number
        assertTrue(auth.get().findViewById<View>(R.id.button_next).isEnabled)
        // pasted in international form: the plus is not grouped as a digit and no digit is dropped
        val phoneField = auth.get().findViewById<EditText>(R.id.edittext_phone)
        phoneField.text.clear()
        phoneField.append("+33 6 12 34 56 78")
        // Spaces and parentheses are removed, so only the digits are compared and grouping does
        // not matter.
        assertEquals("33612345678", phoneField.text.toString().replace(Regex("[ ()]"), ""))
    }

    @Test
    fun deletedAccount_offersNewOrRestore_restoreRejectsAWrongCodeThenTakesTheSentOne() {
        TestHost.signIn(phone)
        // The server now holds this number as a deleted account, so submitting it offers a choice.
        TestHost.value(SurveyManager(app).dataRepository.deleteUser())

        val (_, auth) = openAuth()
        submit(auth)
        // The negative button is Restore and the positive one is New account; Restore leads on to
        // the code screen.
        val choice = dialog(DialogInterface.BUTTON_NEGATIVE, "Restore")
        assertEquals("New account", choice.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        val verify = next(auth, VerifyCodeActivity::class.java)
        // a new code is offered once the minute is up
        val sendNew = verify.get().findViewById<View>(R.id.textview_send_new_code)
        assertFalse(sendNew.isShown)
        // Moves the main looper clock past the one-minute wait so the resend link appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(sendNew.isShown)
        sendNew.performClick()
        TestHost.waitFor { !sendNew.isShown }
        val sent = server.lastSmsCode(phone)
        // Picks a code that differs from the one sent: "1111" if the sent code is "0000",
        // otherwise "0000".
        typeCode(verify, if (sent == "0000") "1111" else "0000")
        val error = verify.get().findViewById<TextView>(R.id.textview_error)
        TestHost.waitFor { error.text.toString() == "Wrong code. Try again." }
        // A rejected code stores no token.
        assertFalse(userManager.isToken)
        typeCode(verify, sent)
        TestHost.waitFor { userManager.isToken }
    }
}
