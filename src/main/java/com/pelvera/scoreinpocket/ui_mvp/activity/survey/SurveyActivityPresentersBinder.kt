/*
 * Tells Moxy how to fill SurveyActivity's single presenter field. getPresenterFields returns a
 * list with one PresenterBinder. providePresenter creates a new SurveyPresenter, and bind casts it
 * and stores it in the activity's presenter field.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.survey

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy looks this class up by its generated name
class `SurveyActivity$$PresentersBinder` : moxy.PresenterBinder<SurveyActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SurveyActivity>> {
        val arrayList = ArrayList<PresenterField<in SurveyActivity>>(1)
        arrayList.add(PresenterBinder())
        return arrayList
    }

    inner class PresenterBinder : PresenterField<SurveyActivity>("presenter", null, SurveyPresenter::class.java) {
        override fun bind(activity: SurveyActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below only creates SurveyPresenter
            // instances.
            activity.presenter = presenter as SurveyPresenter
        }

        override fun providePresenter(activity: SurveyActivity): MvpPresenter<*> = SurveyPresenter()
    }
}
