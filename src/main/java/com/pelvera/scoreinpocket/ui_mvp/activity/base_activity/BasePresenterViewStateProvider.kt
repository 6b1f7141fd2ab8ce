/*
 * Tells Moxy to build a new BaseView$$State as the view state for BasePresenter on each
 * getViewState call.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.base_activity

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BasePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseView$$State`()
    }
}
