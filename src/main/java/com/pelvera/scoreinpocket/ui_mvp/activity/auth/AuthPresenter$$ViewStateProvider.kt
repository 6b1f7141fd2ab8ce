/*
 * Supplies Moxy with a new AuthView$$State each time a view state is needed.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.auth

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AuthPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AuthView$$State`()
    }
}
