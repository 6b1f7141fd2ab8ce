/*
 * Tells Moxy that AboutActivity keeps its presenter in the property named presenter and supplies a
 * fresh AboutPresenter when one is needed.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.about

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy finds this binder by its generated class name
class `AboutActivity$$PresentersBinder` : moxy.PresenterBinder<AboutActivity>() {
    override fun getPresenterFields(): List<PresenterField<in AboutActivity>> {
        return ArrayList<PresenterField<in AboutActivity>>(1).apply {
            add(PresenterBinder())
        }
    }

    /**
     * The tag string "presenter" names the activity property that bind assigns.
     */
    inner class PresenterBinder : PresenterField<AboutActivity>("presenter", null, AboutPresenter::class.java) {
        public override fun bind(activity: AboutActivity, presenter: MvpPresenter<*>?) {
            // The cast fails if Moxy passes anything other than an AboutPresenter.
            activity.presenter = presenter as AboutPresenter
        }

        override fun providePresenter(activity: AboutActivity): MvpPresenter<*> {
            return AboutPresenter()
        }
    }
}
