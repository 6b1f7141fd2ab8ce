/*
 * Gives Moxy the activity's one injected presenter field: providePresenter creates a fresh
 * ThankYouPresenter, and bind stores it in the activity's presenter property.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.survey.thank_you

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy finds this binder by its class name
class `ThankYouActivity$$PresentersBinder` : moxy.PresenterBinder<ThankYouActivity>() {
	override fun getPresenterFields(): List<PresenterField<in ThankYouActivity>> {
		// A capacity of 1 matches the single PresenterField added below.
		val presenterFields = ArrayList<PresenterField<in ThankYouActivity>>(1)

		presenterFields.add(PresenterBinder())

		return presenterFields
	}

	inner class PresenterBinder : PresenterField<ThankYouActivity>("presenter", null, ThankYouPresenter::class.java) {

		override fun bind(target: ThankYouActivity, presenter: MvpPresenter<*>) {
			target.presenter = presenter as ThankYouPresenter
		}

		override fun providePresenter(delegateTag: ThankYouActivity): MvpPresenter<*> = ThankYouPresenter()
	}
}
