/*
 * Tells Moxy to build a new BaseSearchView$$State as the view state for BaseSearchPresenter on
 * each getViewState call.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.base_activity

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BaseSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseSearchView$$State`()
    }
}
