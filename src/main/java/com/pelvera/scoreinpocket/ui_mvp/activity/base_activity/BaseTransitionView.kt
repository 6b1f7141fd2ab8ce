/*
 * Adds startTransition to the view contract. With OneExecutionStateStrategy, Moxy delivers each
 * call once and does not replay it to reattached views.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.base_activity

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface BaseTransitionView : BaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startTransition(duration: Long)
}
