/*
 * Declares the calls a presenter can make on the about screen. Each call carries a Moxy strategy
 * that decides whether a view attached later gets it: never, once, or as the latest value.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.about

import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AboutView : BaseView {
    @StateStrategyType(SkipStrategy::class)
    fun startEmailIntent(email: Int, theme: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInBrowser(link: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDeleteEnabled(show: Boolean)
}
