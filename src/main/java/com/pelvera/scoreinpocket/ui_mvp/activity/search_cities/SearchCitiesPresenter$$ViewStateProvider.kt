/*
 * Gives Moxy a new SearchCitiesView$$State, which records view commands and replays them to the
 * attached view.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.search_cities

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SearchCitiesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SearchCitiesView$$State`()
    }
}
