/*
 * Lists the calls made on the tournaments screen and, through annotations, how Moxy buffers each
 * one for views that attach later.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.tournaments

import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.model.geo_location.Location
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods here without their own annotation take this default, so only the newest call of each is
 * kept for replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface TournamentsView : BaseView {
    fun setTournamentList(list: MutableList<Tournament>)
    fun updateTournament(tournament: Tournament, position: Int)
    fun setNothingFindInfoState(visible: Boolean)
    fun setSwipeRefreshingState(refresh: Boolean)
    /**
     * These two navigation calls use Skip, so they are never stored and never repeated on a view
     * that attaches later.
     */
    @StateStrategyType(SkipStrategy::class) fun showFilterActivity(location: Location?, isJudgeMode: Boolean)
    @StateStrategyType(SkipStrategy::class) fun showMatchesActivity(
        tournament: Tournament, isJudgeMode: Boolean,
        isCreationMode: Boolean
    )
    fun requestLastKnownLocation()
    fun showPasswordDialog(tournamentName: String?, passwordLength: Int)
    fun hidePasswordDialog()
}
