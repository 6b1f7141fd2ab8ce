package com.pelvera.scoreinpocket.ui_mvp.activity.auth.verify_code

import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Every method but finishActivity uses AddToEndSingleStrategy, so a reattached view receives only
 * the latest value of each call, such as the last resend time.
 */
interface VerifyCodeView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setResendTime(timeInSec: Long)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showResendButton(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(text: Text?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPhone(phone: String?)

    // Finishing follows the result it goes with, also when the code is verified while no view is attached
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun finishActivity()
}
