/*
 * Tells Moxy how to create and inject the activity's one presenter: providePresenter asks the
 * activity to build it, and bind then stores it in mWebViewPresenter.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.webview

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy resolves this binder by its class name
class `WebViewActivity$$PresentersBinder`:PresenterBinder<WebViewActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in WebViewActivity>> {
        val presenters = ArrayList<PresenterField<in WebViewActivity>>(1)
        presenters.add(MWebViewPresenterBinder())
        return presenters
    }

    /**
     * The tag is the field name, and no presenter id is given.
     */
    inner class MWebViewPresenterBinder:PresenterField<WebViewActivity>("mWebViewPresenter", null, WebViewPresenter::class.java) {
        override fun bind(target: WebViewActivity?, presenter: MvpPresenter<*>?) {
            target!!.mWebViewPresenter = presenter as WebViewPresenter
        }

        override fun providePresenter(delegated: WebViewActivity?): MvpPresenter<*> {
            return delegated!!.provideSearchWebViewPresenter()
        }
    }
}
