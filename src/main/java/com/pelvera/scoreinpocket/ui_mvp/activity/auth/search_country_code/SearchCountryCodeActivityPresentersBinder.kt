/*
 * Moxy binder that attaches a SearchCountryCodePresenter to the activity's presenter field:
 * getPresenterFields returns a single field entry, providePresenter creates a new presenter, and
 * bind casts it and assigns it to the lateinit property.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.auth.search_country_code

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SearchCountryCodeActivity$$PresentersBinder` : moxy.PresenterBinder<SearchCountryCodeActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SearchCountryCodeActivity>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<SearchCountryCodeActivity>("presenter", null, SearchCountryCodePresenter::class.java) {
        override fun bind(target: SearchCountryCodeActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SearchCountryCodePresenter
        }

        override fun providePresenter(delegateTag: SearchCountryCodeActivity) = SearchCountryCodePresenter()
    }
}
