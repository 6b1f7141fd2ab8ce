package com.pelvera.scoreinpocket

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.ui_mvp.activity.auth.AuthActivity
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

// Job: sign in or sign up with a phone number and an SMS code (Splash Lead without an account -> Auth -> code -> token).
@RunWith(RobolectricTestRunner::class)
class PhoneSignInTest {
    private val server = TestHost.server
    private val app = RuntimeEnvironment.getApplication()
    private val phone = "+12025550143"

    @Before
    fun setUp() {
        server.reset()
    }

    // The activity of [cls] that [from] starts (past the permission requests), started the way the system would,
    // with [from] stopped behind it
    private fun <A : Activity> next(from: ActivityController<*>, cls: Class<A>): ActivityController<A> {
        val shadow = shadowOf(from.get())
        var intent: Intent? = null
        TestHost.waitFor {
            intent = shadow.nextStartedActivity
            intent?.component?.className == cls.name
        }
        return Robolectric.buildActivity(cls, intent).setup().also { from.pause().stop() }
    }

    private fun dialog(button: Int, label: String, after: AlertDialog? = null) {
        TestHost.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { it != after && it.isShowing } == true }
        val shown = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(label, shown.getButton(button).text.toString())
        shown.getButton(button).performClick()
    }

    private fun openAuth(): Pair<ActivityController<Activity>, ActivityController<AuthActivity>> {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        TestHost.waitFor { splash.get().findViewById<View>(R.id.button_lead) != null }
        splash.get().findViewById<View>(R.id.button_lead).performClick()
        dialog(DialogInterface.BUTTON_POSITIVE, "Log in")
        return splash to next(splash, AuthActivity::class.java)
    }

    // Types the national number, confirms it and returns the code screen
    private fun submit(auth: ActivityController<AuthActivity>, number: String): ActivityController<VerifyCodeActivity> {
        auth.get().findViewById<EditText>(R.id.edittext_phone).setText(number)
        val next = auth.get().findViewById<View>(R.id.button_next)
        TestHost.waitFor { next.isEnabled }
        next.performClick()
        dialog(DialogInterface.BUTTON_POSITIVE, "Continue")
        return next(auth, VerifyCodeActivity::class.java)
    }

    private fun typeCode(verify: ActivityController<VerifyCodeActivity>, code: String) =
        verify.get().findViewById<EditText>(R.id.otpview_verify_code).setText(code)

    @Test
    fun leadWithoutAccount_signInBySmsCode_thenLeadOpensTheRefereeScreen() {
        val (splash, auth) = openAuth()
        val phoneCode = auth.get().findViewById<TextView>(R.id.textview_phone_code)
        TestHost.waitFor { phoneCode.text.isNotEmpty() }
        assertEquals("+1", phoneCode.text.toString())

        val verify = submit(auth, "2025550143")
        typeCode(verify, server.lastSmsCode(phone))
        TestHost.waitFor { verify.get().isFinishing }
        assertTrue(ScoreBoardApplication.appComponent.userManager.isToken)
        shadowOf(auth.get()).receiveResult(verify.get().intent, shadowOf(verify.get()).resultCode, null)
        assertTrue(auth.get().isFinishing)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        splash.restart().resume()
        splash.get().findViewById<View>(R.id.button_lead).performClick()
        next(splash, LeadActivity::class.java)
    }
}
