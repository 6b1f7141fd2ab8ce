/*
 * Supplies Moxy with a new TournamentsView$$State whenever this presenter's view state is
 * requested.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.tournaments

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TournamentsPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return `TournamentsView$$State`()
  }
}
