/*
 * Keeps the link and, on the first view attach only, tells the view state to show it.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.webview

import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter

import moxy.InjectViewState

@InjectViewState
class WebViewPresenter(private val mLink: String) : BasePresenter<WebViewView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showPageSite(mLink)
    }
}
