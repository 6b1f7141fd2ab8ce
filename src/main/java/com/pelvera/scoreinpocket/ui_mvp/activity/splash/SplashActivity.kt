/*
 * Runs the start screen, which plays a scene transition, asks for notification permission and then
 * fine location permission, and turns taps into presenter calls. SplashPresenter makes the choices
 * and calls back through SplashView methods such as showLeadScreen or showLogoAnimation. The
 * activity reports permission results and activity results back to it. The notificationRequestOpen
 * flag holds back the location request until the notification dialog has been answered, and then
 * onRequestPermissionsResult calls requestPermission again. A survey check follows each location
 * permission result, or runs at once when the permission is already granted.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.splash

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.widget.ImageView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout

import butterknife.BindView
import butterknife.OnClick

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.services.SubscribeNotificationService
import com.pelvera.scoreinpocket.ui_mvp.activity.about.AboutActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.auth.AuthActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseTransitionActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseView
import com.pelvera.scoreinpocket.ui_mvp.activity.lead.LeadActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.survey.SurveyActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.tournaments.TournamentsActivity
import com.transitionseverywhere.TransitionInflater
import com.transitionseverywhere.TransitionSet

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SplashActivity : BaseTransitionActivity(BaseView.ScreenMenu.MAIN), SplashView, View.OnClickListener {

    companion object{
        /**
         * The three request codes differ so that the result callbacks can tell the location
         * request, the notification request and the lead screen result apart.
         */
        private const val RC_PERMISSION = 101

        private const val REQUEST_LEAD_CODE = 111
        private const val REQUEST_NOTIFICATIONS_CODE = 121

        fun createIntent(context: Context): Intent =
            Intent(context, SplashActivity::class.java)
    }

    @InjectPresenter
    lateinit var presenter: SplashPresenter

    @BindView(R.id.imageview_logo)
    lateinit var logoImageView: ImageView

    @BindView(R.id.drawer_layout)
    lateinit var drawerLayout: androidx.drawerlayout.widget.DrawerLayout

    // While the notification request is open a second request would be cancelled at once, so the
    // location request waits for its answer.
    private var notificationRequestOpen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        // The two scene layouts and their container go to the base activity, and the presenter
        // calls startTransition 500 ms after the first attach.
        setTransitionScenes(
            R.layout.scene1_activity_splash,
            R.layout.scene2_activity_splash,
            R.id.framelayout_scene_splash
        )
    }

    override fun requestPermission() {
        // Returns without asking while the notification dialog is open. The
        // REQUEST_NOTIFICATIONS_CODE branch below calls this again once that dialog closes.
        if (notificationRequestOpen) {
            return
        }
        if (!hasPermission(context)) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), RC_PERMISSION
            )
        } else {
            // With location already granted no dialog appears, so the survey check runs here and
            // not from the permission result.
            presenter.checkSurvey()
        }
    }

    override fun onResume() {
        super.onResume()
        // Checks again on every resume because the permission can change in system settings.
        // showMessage keeps its default of false, so no denial message is shown here.
        presenter.setPermissionDenied(!hasPermission(context))
    }

    private fun hasPermission(context: Context) =
            ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

    @ProvidePresenter
    fun provideSplashPresenter() = SplashPresenter()

    override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        if (requestCode == RC_PERMISSION) {
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // counts as a denial. The presenter shows the message only after a repeat request made
            // from the lead button.
            presenter.setPermissionDenied(
                grantResults.getOrNull(0) == null || grantResults[0] != PackageManager.PERMISSION_GRANTED , true
            )
            // checkSurvey does nothing once a repeat location request has been made.
            presenter.checkSurvey()
        } else if (requestCode == REQUEST_NOTIFICATIONS_CODE) {
            // Clearing the flag first is what lets the held location request go ahead.
            notificationRequestOpen = false
            requestPermission()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun showNotificationRequestDialog() {
        // Asks only on API 33 and above, only while the permission is not granted, and not when a
        // rationale should be shown. In every skipped case the flag stays false, so the location
        // request is not held back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                        this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            notificationRequestOpen = true
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_NOTIFICATIONS_CODE)
        }
    }

    override fun createTransitionSet(): TransitionSet {
        val set = super.createTransitionSet()
        val inflater = TransitionInflater.from(this)
        val transition = inflater.inflateTransition(R.transition.splash_transition)
        set.addTransition(transition)
        return set
    }

    @OnClick(R.id.button_watch, R.id.button_lead, R.id.button_about, R.id.button_drawer_menu, R.id.textview_telegram)
    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_watch -> {
                presenter.onButtonWatchClicked()
            }
            R.id.button_lead -> {
                presenter.onButtonLeadClicked()
            }
            R.id.button_about -> {
                presenter.onButtonAboutClicked()
            }
            R.id.button_drawer_menu -> {
                drawerLayout.openDrawer(Gravity.START)
            }
            R.id.textview_telegram -> {
                presenter.onTelegramClicked()
            }
        }
    }

    override fun showAboutScreen() {
        startActivity(AboutActivity.createIntent(context))
    }

    override fun showTournamentsScreen() {
        startActivity(TournamentsActivity.createIntent(context, isJudgeMode = false, isCreationMode = false,
            styleId = R.style.WatchTheme))
    }

    override fun showLeadScreen() {
        // Started for a result so that returning from the lead screen, with any result code,
        // reaches onActivityResult and plays the logo animation in reverse.
        startActivityForResult(
            LeadActivity.createIntent(this, R.style.JudgingTheme),
            REQUEST_LEAD_CODE
        )
    }

    override fun showLoginScreen() {
        startActivity(AuthActivity.createIntent(this))
    }

    override fun showLogoAnimation(
        rotateFromDegrees: Float,
        rotateToDegrees: Float,
        pivotXYValue: Float,
        fromAlpha: Float,
        toAlpha: Float,
        duration: Long
    ) {
        // Pivot values are fractions of the logo's own size, so 0.5 on both axes turns it about
        // its centre.
        val logoRotateAnimation =
            RotateAnimation(
                rotateFromDegrees,
                rotateToDegrees,
                Animation.RELATIVE_TO_SELF,
                pivotXYValue,
                Animation.RELATIVE_TO_SELF,
                pivotXYValue
            )
        val logoAlphaAnimation = AlphaAnimation(fromAlpha, toAlpha)
        // Passing true makes the rotation and the fade share one interpolator. The duration set on
        // the set covers both, for example 500 ms for a full turn from 0 to 360 degrees while
        // alpha falls from 1.0 to 0.1.
        val animationSet = AnimationSet(true)
        animationSet.apply {
            addAnimation(logoRotateAnimation)
            addAnimation(logoAlphaAnimation)
            this.duration = duration
        }
        logoImageView.startAnimation(animationSet)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_LEAD_CODE) {
            presenter.onLeadActivityResult()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun startSubscribeNotificationService(pushToken: String) {
        // The presenter calls this from its constructor when a push token is stored.
        startService(SubscribeNotificationService.createIntent(this, pushToken))
    }

    override fun showSurvey() {
        startActivity(Intent(this, SurveyActivity::class.java))
    }
}
