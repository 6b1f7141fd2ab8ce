/*
 * Declares the matches-screen calls a presenter drives, each with a Moxy state strategy. By
 * default the queue keeps only the latest call of each kind for replay. The two navigation calls
 * are skipped when no view is attached.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.matches

import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.MatchItem
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface MatchesView : BaseView {

    fun setList(list: List<MatchItem>)

    fun stopRefreshing()

    fun setNewGameButtonState(visible: Boolean)

    fun updateMatch(match: MatchItem, position: Int)

    /**
     * refereeState defaults to true, so a caller that omits it through this interface passes true.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showJudgingActivity(match: Match, tournament: Tournament,
                            isJudgeMode: Boolean, refereeState: Boolean = true)

    @StateStrategyType(SkipStrategy::class)
    fun showNewGameActivity(tournament: Tournament)
}
