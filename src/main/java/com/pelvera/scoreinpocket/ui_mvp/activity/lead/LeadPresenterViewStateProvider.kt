/*
 * Gives Moxy the view-state object for LeadPresenter, a new LeadView$$State on each call.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.lead

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LeadPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return `LeadView$$State`()
	}
}
