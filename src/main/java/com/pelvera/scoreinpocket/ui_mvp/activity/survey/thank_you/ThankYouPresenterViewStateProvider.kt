package com.pelvera.scoreinpocket.ui_mvp.activity.survey.thank_you

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its class name
class `ThankYouPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		// Each call builds a fresh state object for a new presenter.
		return `ThankYouView$$State`()
	}
}
