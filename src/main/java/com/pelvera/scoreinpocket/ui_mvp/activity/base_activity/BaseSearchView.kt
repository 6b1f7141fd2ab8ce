/*
 * Defines the commands a search screen takes on top of [BaseView]: opening and closing search, a
 * not-found message, and tournament controls, each tagged with the Moxy strategy that decides
 * whether the call is kept for replay.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.base_activity

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface BaseSearchView : BaseView {

    /**
     * With SkipStrategy nothing is stored, so a call made while no view is attached is lost.
     */
    @StateStrategyType(SkipStrategy::class)
    fun openSearch()

    @StateStrategyType(SkipStrategy::class)
    fun closeSearch()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showNotFoundObject(message: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showNotFoundObject(message: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideNotFoundObject()

    @StateStrategyType(SkipStrategy::class)
    fun showTournamentsScreen(isJudgeMode: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun hideTournamentButton()

    @StateStrategyType(SkipStrategy::class)
    fun setTournamentsAmount(amount: Int)
}
