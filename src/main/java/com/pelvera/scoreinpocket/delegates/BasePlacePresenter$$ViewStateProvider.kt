/*
 * Supplies Moxy with the view state for this presenter: a BaseView$$State that holds and replays
 * commands sent to BaseView.
 */
package com.pelvera.scoreinpocket.delegates

import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.`BaseView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BasePlacePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseView$$State`()
    }
}
