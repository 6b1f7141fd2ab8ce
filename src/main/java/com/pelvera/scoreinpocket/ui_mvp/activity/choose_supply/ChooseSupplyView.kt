/*
 * Declares what the presenter can tell this screen's view, beside the BaseView calls, and how the
 * state class keeps each call for replay. Progress moves run once. The chosen side, team names and
 * next-button visibility keep only their latest value, and the remaining methods take the
 * interface default.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.choose_supply

import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * showJudgeActivity, disableChoose and setNextButtonClickable have no annotation of their own, so
 * they take this default and clear every queued command when called.
 */
@StateStrategyType(SingleStateStrategy::class)
interface ChooseSupplyView : BaseView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setProgressToLeftPosition()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setProgressToRightPosition()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun chooseLeftSide()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun chooseRightSide()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun resetChoose()

    fun showJudgeActivity(match: Match?, tournament: Tournament?)

    fun disableChoose()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTeamPlayersNames(firstTeam: String?, secondTeam: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setNextButtonVisibleState(visible: Boolean)

    fun setNextButtonClickable(clickable: Boolean)
}
