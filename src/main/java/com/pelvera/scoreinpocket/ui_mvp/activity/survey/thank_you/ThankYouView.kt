/*
 * Extends the base view with a continue action whose call is kept and replayed to views that
 * attach later.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.survey.thank_you

import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ThankYouView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onContinueClicked()

}
