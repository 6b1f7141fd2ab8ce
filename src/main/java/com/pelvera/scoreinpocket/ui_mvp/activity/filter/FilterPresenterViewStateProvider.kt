/*
 * Gives Moxy the FilterView$$State object that FilterPresenter uses as its viewState to reach the
 * view.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.filter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FilterPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `FilterView$$State`()
    }
}
