/*
 * Hands Moxy a new ChooseSupplyView$$State, the viewState through which ChooseSupplyPresenter
 * sends its view commands.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.choose_supply

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChooseSupplyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ChooseSupplyView$$State`()
    }
}
