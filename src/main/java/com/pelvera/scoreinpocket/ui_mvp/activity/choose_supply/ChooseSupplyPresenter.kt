/*
 * Keeps the Match and Tournament taken from the activity and turns view events into
 * ChooseSupplyView commands. Side taps only move the ball; ball positions highlight a side, and
 * reaching an end records the side and shows Next. Next locks input, writes the supplying team
 * into the match's game and opens judging with that same match.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.choose_supply

import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter

import moxy.InjectViewState

@InjectViewState
class ChooseSupplyPresenter(private val mMatch: Match,
                            private val mTournament: Tournament) : BasePresenter<ChooseSupplyView>() {

    /**
     * Changed only when the ball reaches an end; until then Next treats the choice as the first
     * team.
     */
    private var isChooseRightSide = false

    init {
        ScoreBoardApplication.appComponent.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A null court name becomes an empty title; the activity shows only the password in the
        // subtitle.
        viewState.setToolbarTitle(mMatch.courtName ?: "", mMatch.password)
        // Both team names must be set; a null one throws NullPointerException here.
        viewState.setTeamPlayersNames(mMatch.firstTeam!!, mMatch.secondTeam!!)
    }

    fun onLeftSideClicked() {
        viewState.setProgressToLeftPosition()
    }

    fun onRightSideClicked() {
        viewState.setProgressToRightPosition()
    }

    fun progressToLeftOfCenter() {
        // Leaving an end hides Next again, so it is visible only while the ball rests at an end.
        viewState.setNextButtonVisibleState(false)
        viewState.chooseLeftSide()
    }

    fun progressToRightOfCenter() {
        viewState.setNextButtonVisibleState(false)
        viewState.chooseRightSide()
    }

    fun progressInCenter() {
        viewState.resetChoose()
    }

    fun progressInLeft() {
        viewState.chooseLeftSide()
        isChooseRightSide = false
        viewState.setNextButtonVisibleState(true)
    }

    fun progressInRight() {
        viewState.chooseRightSide()
        isChooseRightSide = true
        viewState.setNextButtonVisibleState(true)
    }

    private fun createMatch(supplyingTeam: String) {
        viewState.disableChoose()
        // A match without a game throws here; setSupplyingTeam changes the game inside mMatch,
        // which is the object passed to judging next.
        val game = mMatch.game!!
        game.setSupplyingTeam(supplyingTeam)

        viewState.showJudgeActivity(mMatch, mTournament)
    }

    fun onNextButtonClicked() {
        viewState.setNextButtonClickable(false)
        // Right end gives "secondTeam"; left end, or no end reached, gives "firstTeam".
        createMatch(if (isChooseRightSide) "secondTeam" else "firstTeam")
    }
}
