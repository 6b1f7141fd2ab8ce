/*
 * Adds two survey calls to BaseView; both use OneExecutionStateStrategy, so the view state queues
 * each until a view runs it once.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.survey

import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseView

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SurveyView : BaseView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmailError(error: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showThankYouScreen(message: String?)

}
