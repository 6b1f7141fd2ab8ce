/*
 * Declares what the judging screen's presenter can ask its view to do, with Moxy annotations that
 * decide how each call is kept for views that attach later. Methods without their own annotation
 * take the interface-level AddToEndSingleStrategy, so the latest call of each is replayed.
 * SkipStrategy methods are lost while no view is attached, and OneExecutionStateStrategy methods
 * run once and are then dropped.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.judging

import com.pelvera.scoreinpocket.model.Game
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.StopReason
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseView
import com.pelvera.scoreinpocket.ui_mvp.views.OptionDialogFragment
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * JudgingView$$State uses the same strategies in its command classes. For example, moving
 * showSurvey to AddToEndSingleStrategy there would show the survey again on every reattach.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface JudgingView: BaseView {
    fun setJudgeViewMode(matchStatus: String, isJudgeMode: Boolean, isSuperTiebreak: Boolean)
    fun updateMatch(match: Match)
    fun setPlayersName(leftPlayer: String, rightPlayer: String)
    fun chooseLeftSide()
    fun chooseRightSide()
    fun setTeamPlayersNames(firstTeam: String, secondTeam: String)
    fun setWinScreen(winTeam: Game.Team?, scoreTeams: IntArray, isJudgeMode: Boolean, stopReason: StopReason?)
    fun showPlayerRefuseWinReason()
    fun showDisqualificationWinReason()
    fun showMedicalTimeoutWinReason()
    fun showWeatherConditionsWinReason()
    fun showCanceledWinReason()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDialogStateSelectionListener(dialogStateSelectionListener: OptionDialogFragment.SelectionListener)
    @StateStrategyType(SkipStrategy::class)
    fun showGameStateSelectionDialog(title: String)
    @StateStrategyType(SkipStrategy::class)
    fun handleOnBackPressed()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSurvey()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun shareMatch(match: Match)
    @StateStrategyType(SkipStrategy::class)
    fun showGameCompleteDialog()
    @StateStrategyType(SkipStrategy::class)
    fun showGamePauseDialog()
    /**
     * As a vararg, any number of names can be passed, including none.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showLooserSelectionDialog(vararg playerNames: String)
    fun setRefreshButtonEnabled(isEnabled: Boolean)
    fun showMatchIsPaused(teamCount: IntArray)
    fun resumeGame(isJudgeMode: Boolean)
    fun setPairShadowLayoutClickEnabled(isEnabled: Boolean)
    /**
     * nameSets defaults to null, so callers may pass only the message id.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(message: Int, nameSets: String? = null)
    /**
     * Any set indices in errorSets are passed through unchanged together with the changed set's
     * values.
     */
    fun updateSetItem(errorSets: List<Int>, changedSet: IntArray, numberSet: Int, currentNumberSet: Int)
}
