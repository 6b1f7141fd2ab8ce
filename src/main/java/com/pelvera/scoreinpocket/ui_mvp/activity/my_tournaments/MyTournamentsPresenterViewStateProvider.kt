/*
 * Gives Moxy a fresh MyTournamentsView$$State each time a view state is requested for this
 * presenter.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.my_tournaments

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MyTournamentsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MyTournamentsView$$State`()
    }
}
