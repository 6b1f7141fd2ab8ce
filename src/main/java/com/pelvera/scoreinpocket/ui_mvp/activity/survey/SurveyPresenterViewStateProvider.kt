package com.pelvera.scoreinpocket.ui_mvp.activity.survey

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by its generated name
class `SurveyPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new state object that holds commands for SurveyView.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SurveyView$$State`()
}
