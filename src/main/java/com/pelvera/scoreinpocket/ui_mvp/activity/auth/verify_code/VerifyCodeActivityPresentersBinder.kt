/*
 * Connects VerifyCodeActivity to its presenter. Its single field entry creates the presenter
 * through the activity's provideVerifyCodePresenter and assigns it to the activity's presenter
 * property.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.auth.verify_code

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `VerifyCodeActivity$$PresentersBinder` : moxy.PresenterBinder<VerifyCodeActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in VerifyCodeActivity>> = mutableListOf<PresenterField<in VerifyCodeActivity>>().apply {
        add(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<VerifyCodeActivity>("presenter", null, VerifyCodePresenter::class.java) {

        override fun bind(target: VerifyCodeActivity, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared for VerifyCodePresenter::class.java.
            target.presenter = presenter as VerifyCodePresenter
        }

        override fun providePresenter(delegateTarget: VerifyCodeActivity): MvpPresenter<*> {
            return delegateTarget.provideVerifyCodePresenter()
        }
    }

}
