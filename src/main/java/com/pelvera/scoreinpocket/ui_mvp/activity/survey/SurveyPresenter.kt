/*
 * Sends a completed survey to the data repository and reports the outcome to the view.
 * submitSurvey adds the device language and subscribes with an observer tied to
 * compositeDisposable. On success it marks the user as voted and shows the thank-you screen with
 * the returned message. Any error is shown as an email error.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.survey

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.data.DataRepository
import com.pelvera.scoreinpocket.data.DisposingObserver
import com.pelvera.scoreinpocket.data.SurveyManager
import com.pelvera.scoreinpocket.model.Success
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter

import java.util.Locale

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class SurveyPresenter: BasePresenter<SurveyView>() {

    @Inject lateinit var dataRepository: DataRepository
    @Inject lateinit var surveyManager: SurveyManager

    init {
        // Injection runs in init so both fields are set before submitSurvey can use them.
        ScoreBoardApplication.appComponent.inject(this)
    }

    fun submitSurvey(type: String, name: String, email: String) {
        // This is the default locale's language code, for example "en".
        val lang = Locale.getDefault().language
        dataRepository.submitSurvey(type, name, email, lang).subscribe(object: DisposingObserver<Success>(compositeDisposable) {
            override fun onNext(value: Success) {
                // The user is marked as voted before the thank-you screen is shown.
                surveyManager.setUserVoted()
                viewState.showThankYouScreen(value.message)
            }

            override fun onError(error: com.pelvera.scoreinpocket.model.Error) {
                // Every error, whatever its cause, is reported as an email error.
                viewState.showEmailError(R.string.error_email)
            }
        })
    }

}
