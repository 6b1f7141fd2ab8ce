/*
 * Links SplashActivity's presenter property to a SplashPresenter. Its single field entry, named
 * "presenter" with a null tag, gets an instance from provideSplashPresenter and then casts it and
 * assigns it back into the activity.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.splash

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SplashActivity$$PresentersBinder` : moxy.PresenterBinder<SplashActivity>() {

    override fun getPresenterFields(): List<PresenterField<in SplashActivity>> {
        return ArrayList<PresenterField<in SplashActivity>>(1).apply {
                add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<SplashActivity>(
        "presenter", null, SplashPresenter::class.java) {

        override fun bind(target: SplashActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SplashPresenter
        }

        override fun providePresenter(target: SplashActivity): MvpPresenter<*> {
            return target.provideSplashPresenter()
        }
    }
}
