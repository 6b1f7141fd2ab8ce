/*
 * Lead screen view contract built on BaseView that adds about-screen navigation; methods declared
 * here default to SkipStrategy, so they are never queued for replay.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.lead

import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface LeadView : BaseView {

	override fun showTournamentsActivity()

	fun showAboutActivity()

}
