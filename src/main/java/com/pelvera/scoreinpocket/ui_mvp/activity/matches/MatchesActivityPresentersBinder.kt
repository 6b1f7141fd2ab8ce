/*
 * Tells Moxy how to fill MatchesActivity's single presenter field, mMatchesPresenter. The field's
 * providePresenter delegates to the activity's own provideMatchesPresenter, and bind stores the
 * resulting presenter back into the field.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.matches

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MatchesActivity$$PresentersBinder` : PresenterBinder<MatchesActivity>() {

    override fun getPresenterFields(): List<PresenterField<in MatchesActivity>> {
        val presenterFields = ArrayList<PresenterField<in MatchesActivity>>(1)
        presenterFields.add(MMatchesPresenterBinder())
        return presenterFields
    }

    inner class MMatchesPresenterBinder : PresenterField<MatchesActivity>(
        "mMatchesPresenter",
        null,
        MatchesPresenter::class.java
    ) {

        override fun bind(activity: MatchesActivity, presenter: MvpPresenter<*>) {
            // The cast holds because the presenter came from provideMatchesPresenter for this
            // field.
            activity.mMatchesPresenter = presenter as MatchesPresenter
        }

        override fun providePresenter(activity: MatchesActivity): MvpPresenter<*> {
            return activity.provideMatchesPresenter()
        }
    }
}
