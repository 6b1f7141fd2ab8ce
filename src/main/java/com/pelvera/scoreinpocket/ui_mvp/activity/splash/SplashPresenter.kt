/*
 * Runs the start screen through SplashView commands. When created it subscribes the stored push
 * token and asks for notification permission. On first attach it requests location and starts the
 * scene transition, and it routes taps to screens. Two flags shape the lead button:
 * permissionDenied mirrors the activity's latest check. firstRequestPermission turns false once
 * the lead button asks for location again, which allows the denial message and stops further
 * survey checks.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.splash

import android.os.Handler

import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.data.DataRepository
import com.pelvera.scoreinpocket.data.DisposingObserver
import com.pelvera.scoreinpocket.data.SurveyManager
import com.pelvera.scoreinpocket.data.UserManager
import com.pelvera.scoreinpocket.data.preferences.Preferences
import com.pelvera.scoreinpocket.model.Error
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class SplashPresenter : BasePresenter<SplashView>() {
    companion object {
        private const val LEAD_START_DELAY = 0.7
        private const val LOGO_ANIM_DURATION = 500L
        private const val LOGO_START_ROTATE = 0
        private const val LOGO_END_ROTATE = 360
        private const val LOGO_PIVOT_XY_ROTATE_VALUE = 0.5f
        private const val LOGO_START_ALPHA = 1.0f
        private const val LOGO_END_ALPHA = 0.1f
        private const val ANIMATION_DURATION = 500
    }

    @Inject
    lateinit var preferences: Preferences
    @Inject
    lateinit var dataRepository: DataRepository
    @Inject
    lateinit var userManager: UserManager
    @Inject
    lateinit var surveyManager: SurveyManager

    private var permissionDenied = false
    private var firstRequestPermission = true

    init {
        // Injection must come first, because the preferences read below would otherwise hit an
        // uninitialised lateinit property.
        ScoreBoardApplication.appComponent.inject(this)
        val token = pushTokenStorage.pushToken
        if (!preferences.isFirstSubscribeToServer() && token != null) {
            viewState.startSubscribeNotificationService(token)
        }
        viewState.showNotificationRequestDialog()
    }

    override fun onFirstViewAttach() {
        viewState.requestPermission()
        // Both onNext and onError start the transition, so the screen animates after 500 ms even
        // if the timer fails. The observer is registered with compositeDisposable.
        Observable.timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: DisposingObserver<Long>(compositeDisposable){
                override fun onNext(t: Long){
                    viewState.startTransition(ANIMATION_DURATION.toLong())
                }

                override fun onError(e: Error) {
                    viewState.startTransition(ANIMATION_DURATION.toLong())
                }
            })
    }

    fun checkSurvey(){
        if (firstRequestPermission){
            // The survey check runs on an io thread and its result is handled on the main thread.
            // Errors are ignored, and a false result shows nothing.
            compositeDisposable.add(surveyManager.shouldShowSurvey(SurveyManager.Place.SPLASH).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
                if (result) {
                    viewState.showSurvey()
                }
            }, { }))
        }

    }

    fun onButtonWatchClicked() {
        viewState.showTournamentsScreen()
    }

    fun onButtonLeadClicked() {
        if (userManager.isToken) {
            // A logged-in user whose location permission is denied gets the request again instead
            // of the lead screen. The flag goes false first so that the result can show the denial
            // message.
            if (permissionDenied) {
                firstRequestPermission = false
                viewState.requestPermission()
            } else {
                viewState.showLeadScreen()
            }
        } else {
            showLoginSuggestionDialog({
                viewState.hideMessage()
                // The login screen opens 350 ms later, while the 500 ms spin and the fade from 1.0
                // to 0.1 alpha are still running.
                Handler().postDelayed({ viewState.showLoginScreen() }, 350)
                viewState.showLogoAnimation(
                    LOGO_START_ROTATE.toFloat(),
                    LOGO_END_ROTATE.toFloat(),
                    LOGO_PIVOT_XY_ROTATE_VALUE,
                    LOGO_START_ALPHA,
                    LOGO_END_ALPHA,
                    LOGO_ANIM_DURATION
                )
            }, {
                viewState.hideMessage()
            })
        }
    }

    private fun showLoginSuggestionDialog(
        onLoginClicked: () -> Unit,
        onSkipClicked: () -> Unit
    ) {
        viewState.showMessage(
            null,
            Text.from(R.string.message_start_dialog),
            Text.from(R.string.button_login),
            Text.from(R.string.button_skip),
            { onLoginClicked() },
            { onSkipClicked() })
    }

    fun onButtonAboutClicked() {
        viewState.showAboutScreen()
    }

    fun onTelegramClicked() {
        viewState.openTelegram()
    }

    fun setPermissionDenied(permissionDenied: Boolean, showMessage: Boolean = false) {
        this.permissionDenied = permissionDenied
        // The message needs all three conditions: a repeat request, a call from a permission
        // result and not from a resume, and a denial.
        if (!firstRequestPermission && showMessage && permissionDenied) {
            viewState.showMessage(R.string.permission_denied, {viewState.hideMessage()})
        }
    }


    fun onLeadActivityResult() {
        // Reverses the login animation, turning from 360 to 0 degrees and fading from 0.1 back to
        // 1.0 over 500 ms.
        viewState.showLogoAnimation(
            LOGO_END_ROTATE.toFloat(),
            LOGO_START_ROTATE.toFloat(),
            LOGO_PIVOT_XY_ROTATE_VALUE,
            LOGO_END_ALPHA,
            LOGO_START_ALPHA,
            LOGO_ANIM_DURATION
        )
    }
}
