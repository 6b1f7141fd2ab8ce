/*
 * Connects TournamentsPresenter to TournamentsActivity for Moxy. getPresenterFields returns a
 * single field descriptor. Its providePresenter delegates to the activity's @ProvidePresenter
 * method, and its bind stores the presenter in mTournamentsPresenter.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.tournaments

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TournamentsActivity$$PresentersBinder` : PresenterBinder<TournamentsActivity>() {
    override fun getPresenterFields(): List<PresenterField<in TournamentsActivity?>> {
        val presenterFields = ArrayList<PresenterField<in TournamentsActivity?>>(1)
        presenterFields.add(MTournamentsPresenterBinder())
        return presenterFields
    }

    inner class MTournamentsPresenterBinder : PresenterField<TournamentsActivity?>(
        "mTournamentsPresenter", null,
        TournamentsPresenter::class.java
    ) {
        override fun providePresenter(tournamentsActivity: TournamentsActivity?): MvpPresenter<*> {
            // The non-null assertion throws if Moxy passes a null activity.
            return tournamentsActivity!!.provideTournamentsPresenter()
        }

        override fun bind(view: TournamentsActivity?, presenter: MvpPresenter<*>) {
            // The cast needs the provided presenter to be a TournamentsPresenter, or it throws.
            view!!.mTournamentsPresenter = presenter as TournamentsPresenter
        }
    }
}
