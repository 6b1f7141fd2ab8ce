/*
 * Tells Moxy how to fill AuthActivity's presenter field: providePresenter builds a new
 * AuthPresenter when one is needed, and bind casts and assigns the instance Moxy hands back, so
 * the activity's lateinit field is set before use.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.auth

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AuthActivity$$PresentersBinder` : moxy.PresenterBinder<AuthActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AuthActivity>> {
        val list: ArrayList<PresenterField<in AuthActivity>> = ArrayList(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder :
        PresenterField<AuthActivity>("presenter", null, AuthPresenter::class.java) {
        override fun bind(view: AuthActivity, presenter: MvpPresenter<*>) {
            view.presenter = presenter as AuthPresenter
        }

        override fun providePresenter(view: AuthActivity): MvpPresenter<*> {
            return AuthPresenter()
        }
    }

}
