/*
 * Forwards the continue tap to the view state, which calls the activity's onContinueClicked to
 * close it.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.survey.thank_you

import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter

import moxy.InjectViewState

@InjectViewState
class ThankYouPresenter : BasePresenter<ThankYouView>() {

	fun onGoToMainClicked() {
		viewState.onContinueClicked()
	}
}
