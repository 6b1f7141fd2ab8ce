/*
 * Tells Moxy about FilterActivity's single presenter field, mFilterPresenter, which has no tag.
 * Moxy asks the activity's provideFilterPresenter to create the presenter, and bind then stores
 * the result in that field.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.filter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `FilterActivity$$PresentersBinder` : PresenterBinder<FilterActivity>() {

    override fun getPresenterFields(): List<PresenterField<in FilterActivity>> {
        val presenters = ArrayList<PresenterField<in FilterActivity>>(1)
        presenters.add(MFilterPresenterBinder())
        return presenters
    }

    inner class MFilterPresenterBinder: PresenterField<FilterActivity>("mFilterPresenter", null, FilterPresenter::class.java) {

        override fun providePresenter(delegateType: FilterActivity?): MvpPresenter<*> {
            // This expects the activity instance; a null delegate throws at this point.
            return delegateType!!.provideFilterPresenter()
        }

        override fun bind(presentersContainer: FilterActivity, presenter: MvpPresenter<*>?) {
            presentersContainer.mFilterPresenter = presenter as FilterPresenter
        }
    }
}
