/*
 * Supplies Moxy with a new NewGameView$$State object as NewGamePresenter's view state.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.new_game

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NewGamePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `NewGameView$$State`()
}
