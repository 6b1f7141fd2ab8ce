package com.pelvera.scoreinpocket.ui_mvp.activity.judging

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this class by its generated name
class `JudgingPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns the generated state that replays commands to the reattached JudgingView.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `JudgingView$$State`()
    }
}
