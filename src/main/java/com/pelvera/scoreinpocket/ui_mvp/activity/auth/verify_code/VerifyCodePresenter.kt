/*
 * Handles the code-verification step. On creation it injects its dependencies, shows the phone,
 * starts the resend countdown and starts the SMS Retriever. validateVerifyCode sends a
 * four-character code to the repository and, on success, stores the token and closes the screen.
 * resendVerifyCode requests a new code and restarts the countdown, and the AuthData passed in is
 * shared state whose smsCode is replaced on each resend.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.auth.verify_code

import android.os.CountDownTimer
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.data.DataRepository
import com.pelvera.scoreinpocket.data.DisposingObserver
import com.pelvera.scoreinpocket.data.UserManager
import com.pelvera.scoreinpocket.model.AuthData
import com.pelvera.scoreinpocket.model.AuthToken
import com.pelvera.scoreinpocket.model.Error
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter
import com.pelvera.scoreinpocket.utils.StringUtils
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class VerifyCodePresenter(private val authData: AuthData, private val restore: Boolean?) :
    BasePresenter<VerifyCodeView>() {

    companion object {
        private const val TIMER_DURATION = 60000L
        private const val COUNTDOWN_INTERVAL = 1000L
        private const val SMS_RETRIEVER_TAG = "SmsRetriever"
    }

    @Inject
    lateinit var dataRepository: DataRepository

    @Inject
    lateinit var smsRetrieverClient: SmsRetrieverClient

    @Inject
    lateinit var userManager: UserManager

    init {
        // Injection must come first, since startSmsRetriever uses the injected smsRetrieverClient
        // and would fail on an uninitialized lateinit property.
        ScoreBoardApplication.appComponent.inject(this)
        viewState.setPhone(authData.phone)
        startResendVerifyCodeTimer()
        startSmsRetriever()
    }

    fun resendVerifyCode() {
        dataRepository.signIn(StringUtils.formatPhoneNumber(authData.phone), restore).subscribe(object :
            DisposingObserver<AuthData>(compositeDisposable) {
            override fun onNext(authData: AuthData) {
                // The stored authData reference is a val, so only its smsCode is updated, and the
                // phone and resend time stay as first given.
                this@VerifyCodePresenter.authData.smsCode = authData.smsCode
                startResendVerifyCodeTimer()
            }

            override fun onError(error: Error) {
                showErrorMessage(error)
            }
        })
    }

    private fun startResendVerifyCodeTimer() {
        // Runs for authData.resendTime in milliseconds, so 30 seconds gives 30000, or 60000 when
        // it is null, and ticks every second.
        object : CountDownTimer(authData.resendTime?.inWholeMilliseconds?: TIMER_DURATION, COUNTDOWN_INTERVAL) {
            override fun onFinish() {
                viewState.showResendButton(true)
            }

            override fun onTick(millisUntilFinished: Long) {
                viewState.showResendButton(false)
                // Whole seconds left, rounded down, so 59500 ms shows as 59.
                viewState.setResendTime(millisUntilFinished / 1000)
            }
        }.start()
    }

    fun validateVerifyCode(userVerifyCode: String) {
        // Clearing first removes a previous error as soon as the user edits the code.
        viewState.showError(null)
        if (userVerifyCode.length == 4) {
            // A null restore is sent as false.
            dataRepository.verifyCode(AuthData(StringUtils.formatPhoneNumber(authData.phone), userVerifyCode, restore ?: false)).subscribe(object :
                DisposingObserver<AuthToken>(compositeDisposable) {
                override fun onNext(authToken: AuthToken) {
                    userManager.token = authToken.token
                    viewState.setResult(true)
                    viewState.finishActivity()
                }

                override fun onError(error: Error) {
                    // Code 4 gets the dedicated verify-code message, and every other error goes to
                    // showErrorMessage.
                    if (error.code == 4) {
                        viewState.showError(Text.from(R.string.text_verify_code_error))
                    } else {
                        showErrorMessage(error)
                    }
                }
            })
        }
    }

    private fun startSmsRetriever() {
        val task = smsRetrieverClient.startSmsRetriever();
        task.addOnSuccessListener {
            // Successfully started retriever, expect broadcast intent
        }

        task.addOnFailureListener {
            // Failed to start retriever
        }
    }
}
