/*
 * Tells Moxy how to fill the activity's presenter field: one field descriptor creates a new
 * LeadPresenter and assigns it to mLeadPresenter.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.lead

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LeadActivity$$PresentersBinder` : PresenterBinder<LeadActivity>() {
	override fun getPresenterFields(): MutableList<PresenterField<in LeadActivity>> {
		return mutableListOf(MLeadPresenterBinder())
	}

	inner class MLeadPresenterBinder : PresenterField<LeadActivity>(
			"mLeadPresenter",
			null,
			LeadPresenter::class.java) {

		override fun bind(target: LeadActivity, presenter: MvpPresenter<*>) {
			// The cast holds because providePresenter below only ever returns a LeadPresenter.
			target.mLeadPresenter = presenter as LeadPresenter
		}

		override fun providePresenter(target: LeadActivity): MvpPresenter<*> {
			return LeadPresenter()
		}
	}
}
