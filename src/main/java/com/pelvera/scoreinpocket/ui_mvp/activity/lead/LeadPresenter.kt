/*
 * Turns screen actions into view-state commands: back finishes the activity, lead opens
 * tournaments, about opens the about screen.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.lead

import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.delegates.BasePlacePresenter

import moxy.InjectViewState

@InjectViewState
class LeadPresenter : BasePlacePresenter<LeadView>() {

    /**
     * Runs at construction, so the application component must already exist.
     */
    init {
        ScoreBoardApplication.appComponent.inject(this)
    }

    fun onBackClicked() {
        viewState.finishActivity()
    }

    fun onLeadClicked() {
        viewState.showTournamentsActivity()
    }

    fun onAboutClicked() {
        viewState.showAboutActivity()
    }

}
