/*
 * Hands Moxy a new VerifyCodeView$$State whenever VerifyCodePresenter asks for its view state.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.auth.verify_code

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `VerifyCodePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `VerifyCodeView$$State`()
}
