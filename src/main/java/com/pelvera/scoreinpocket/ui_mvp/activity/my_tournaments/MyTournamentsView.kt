/*
 * Declares the tournament-list screen's own view calls on top of BaseView, and its strategy
 * annotations decide how the Moxy view state stores each call.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.my_tournaments

import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Every method here without its own annotation uses AddToEndSingleStrategy, which keeps the latest
 * call of each method for replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface MyTournamentsView : BaseView {

    fun setTournamentList(list: List<Tournament>)
    fun updateTournament(tournament: Tournament, position: Int)
    fun setNothingFindInfoState(visible: Boolean)
    fun setSwipeRefreshingState(refresh: Boolean)

    /**
     * This overrides the interface default, so a call made while no view is attached is dropped.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showMatchesActivity(tournament: Tournament, isJudgeMode: Boolean, isCreationMode: Boolean)

    fun requestLastKnownLocation()
}
