/*
 * Adds three view calls to BaseView. All three use OneExecutionStateStrategy, so a queued call
 * reaches one view once and is then dropped.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.profile

import com.pelvera.scoreinpocket.model.User
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseView

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ProfileView : BaseView {
    /**
     * user is nullable, so a null can be queued and delivered like any other value.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setUser(user: User?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmailError(error: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun exitEditMode()
}
