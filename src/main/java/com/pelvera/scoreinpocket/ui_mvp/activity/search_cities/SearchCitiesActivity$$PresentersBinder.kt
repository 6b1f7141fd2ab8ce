/*
 * Tells the Moxy library how to create and attach the activity's presenter: the single field
 * binder gets the presenter from the activity's provider method and stores it in
 * mSearchCitiesPresenter.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.search_cities

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SearchCitiesActivity$$PresentersBinder` : PresenterBinder<SearchCitiesActivity>() {

    override fun getPresenterFields(): List<PresenterField<in SearchCitiesActivity>> {
        return mutableListOf(
            MSearchCitiesPresenterBinder()
        )
    }

    inner class MSearchCitiesPresenterBinder :
        PresenterField<SearchCitiesActivity>(
            "mSearchCitiesPresenter",
            null,
            SearchCitiesPresenter::class.java
        ) {
        /**
         * The cast is valid because the field declares SearchCitiesPresenter as its presenter
         * class, and providePresenter returns that type.
         */
        override fun bind(activity: SearchCitiesActivity, presenter: MvpPresenter<*>) {
            activity.mSearchCitiesPresenter = presenter as SearchCitiesPresenter
        }

        override fun providePresenter(activity: SearchCitiesActivity): MvpPresenter<*> {
            return activity.provideSearchCitiesPresenter()
        }
    }
}
