/*
 * Counts tie-break points, writing each score into the Game and telling the Callback about serve
 * changes and the winner. The serve changes after point 1 and then every second point, tracked by
 * mPointCount. The tie-break ends at 7 points, or 10 in a super tie-break, with a lead of at least
 * 2.
 */
package com.pelvera.scoreinpocket.game_logic

import com.pelvera.scoreinpocket.model.Game
import com.pelvera.scoreinpocket.utils.ArrayUtils

import java.io.Serializable

class TieBreakCalculate(
        game: Game,
        isSuperTiebreak: Boolean) : GameScoreCalculate, Serializable {

    private var mTeamPoint = IntArray(Game.Team.values().size - 1)
    private val mStartSideSupply: Int
    private val mGame: Game = game
    private val mIsSuperTieBreak: Boolean = isSuperTiebreak
    private var mCallback: Callback? = null
    private var mPointCount = 0

    fun setCallback(callback: Callback?) {
        mCallback = callback
    }

    override fun addPointFor(team: Game.Team) {
        mTeamPoint[team.ordinal]++
        calculatePointsForTieBreak(team)
    }

    private fun calculatePointsForTieBreak(team: Game.Team) {
        mPointCount++
        mGame.setScoreFor(team, mTeamPoint[team.ordinal].toString() + "")
        checkChangeSideSupply()
        checkFinishTieBreak()
    }

    private fun checkFinishTieBreak() {
        // e.g. 7:5 ends a normal tie-break, 7:6 does not, 8:6 does.
        val isMaxPointNotReached = ArrayUtils.max(mTeamPoint) < (if (mIsSuperTieBreak) MAX_POINT_DURING_SUPER_TIEBREAK else MAX_POINT)
        val isNewWin = ArrayUtils.diff(mTeamPoint) >= MAX_ALLOWED_DIFF_IN_POINT
        if (isMaxPointNotReached || !isNewWin) {
            return
        }
        // If the current server also served first, one more serve change is reported before the
        // win.
        if (mStartSideSupply == mGame.supplyingTeam) {
            mCallback!!.changeSupply()
        }
        mCallback!!.finishedTieBreak(Game.Team.values()[ArrayUtils.indexOf(mTeamPoint, ArrayUtils.max(mTeamPoint))])
    }

    private fun checkChangeSideSupply() {
        // After the first point the counter drops back to zero, so changes follow points 1, 3, 5.
        if (mTeamPoint.contentEquals(FIRST_TEAM_POINT) || mTeamPoint.contentEquals(SECOND_TEAM_POINT)) {
            mPointCount--
            mCallback!!.changeSupply()
        }
        if (mPointCount == 2) {
            mPointCount = 0
            mCallback!!.changeSupply()
        }
    }

    interface Callback {
        fun changeSupply()
        fun finishedTieBreak(winTeam: Game.Team)
    }

    companion object {
        private val FIRST_TEAM_POINT = intArrayOf(0, 1)
        private val SECOND_TEAM_POINT = intArrayOf(1, 0)
        private const val MAX_POINT_DURING_SUPER_TIEBREAK = 10
        private const val MAX_POINT = 7
        private const val MAX_ALLOWED_DIFF_IN_POINT = 2
    }

    init {
        // Runs after the property initializers, so mGame is set; stored scores must parse as
        // integers.
        mTeamPoint = intArrayOf(mGame.scoreFirstTeam!!.toInt(), mGame.scoreSecondTeam!!.toInt())
        // The points played so far set the serve order: the serve changed after point 1, 3, 5...
        val played = ArrayUtils.sum(mTeamPoint)
        // e.g. 4 points played means the fourth began a pair, so the counter starts at 1.
        mPointCount = if (played > 0 && played % 2 == 0) 1 else 0
        // (played + 1) / 2 counts serve changes so far; played 3 gives 2, so the current server
        // started.
        mStartSideSupply = if ((played + 1) / 2 % 2 == 0) mGame.supplyingTeam else Game.getOpponent(mGame.supplyingTeam)
    }
}
