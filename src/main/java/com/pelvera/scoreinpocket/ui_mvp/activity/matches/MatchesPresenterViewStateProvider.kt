/*
 * Gives Moxy the MatchesView$$State that records the view commands of MatchesPresenter.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.matches

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MatchesPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MatchesView$$State`()
}
