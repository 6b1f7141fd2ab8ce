package com.pelvera.scoreinpocket.ui_mvp.activity.webview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by its class name
class `WebViewPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // The presenter's viewState sends view commands through this object.
        return `WebViewView$$State`()
    }
}
