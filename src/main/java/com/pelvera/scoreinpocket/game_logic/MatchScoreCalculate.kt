/*
 * Drives a match score: each point goes to the current game calculator (decisive or undecisive, or
 * a TieBreakCalculate during a tie-break), and when a game ends the winner's game count for the
 * current set rises, then a set win, tie-break or match end is decided. Sets run over indices
 * 0..2, and the match ends on a two-set lead or after set index 2. With the super tie-break
 * option, set index 2 is a points tie-break whose points are stored as the set score. Manual edits
 * enter through onValueSetChanged, which recomputes the current set and status and collects
 * invalid sets.
 */
package com.pelvera.scoreinpocket.game_logic

import com.pelvera.scoreinpocket.model.Game
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.Score
import com.pelvera.scoreinpocket.utils.ArrayUtils

import java.io.Serializable
import java.util.Collections

class MatchScoreCalculate(val match: Match, maxNumberInSet: Int) : GameScoreCalculate, TieBreakCalculate.Callback, Serializable {
    private val mScore: Score
    private var mCurrentCalculate: GameScoreCalculate
    private val mGameScoreCalculate: GameScoreCalculate
    private val mGame: Game
    private val mErrorSets = ArrayList<Int>()
    private val mMaxNumberInSet: Int
    /**
     * Cleared at the start of each addPointFor and set whenever checkWinOrTieBreak or changeSupply
     * reports a serve change.
     */
    var isSupplyChanged = false
    /**
     * Not serialized, so it is null after deserialization until setCallback runs; every use is
     * null-checked.
     */
    @Transient
    private var mCallback: Callback? = null
    private var mIsTieBreak = false
    /**
     * Sets won per team, indexed by Team ordinal, rebuilt from stored scores by
     * isWinTeamAfterChangeValueSets.
     */
    private var mWinTeamCount: IntArray? = IntArray(Game.Team.values().size - 1)
    private var mNumberOfWinsInGameTeam = IntArray(Game.Team.values().size - 1)
    private var mCurrentSet: Int
    /**
     * Serving team when the current tie-break began; updateCalculate compares it with the current
     * server.
     */
    private var mStartSideSupply = 0

    init {
        mScore = this.match.score!!
        mGame = this.match.game!!
        // mMaxNumberInSet and mCurrentSet must be assigned before the recount below, which reads
        // them through canGoToNextSet and isWinInLastSet.
        mMaxNumberInSet = maxNumberInSet
        mCurrentSet = mGame.currentSet
        // Sets won are counted by the set rules, so a resumed set at 6:5 is not counted as won
        isWinTeamAfterChangeValueSets()
        // The recount leaves mNumberOfWinsInGameTeam on set index 2, so it is pointed back at the
        // current set.
        mNumberOfWinsInGameTeam = this.match.score!!.getSet(mCurrentSet)!!
        mGameScoreCalculate = if (this.match.options!!.isDecisivePoint40) {
            DecisiveGameScoreCalculate(this.match)
        } else {
            UndecisiveGameScoreCalculate(this.match)
        }
        mCurrentCalculate = mGameScoreCalculate
        initTiebreakIfNeed(this.match.currentGameState)
        updateScores()
    }

    private fun initTiebreakIfNeed(gameState: String?) {
        // Unlike startTiebreak, the game scores are not reset, so TieBreakCalculate resumes from
        // the stored point score.
        if (gameState == "tieBreak" || gameState == "championTieBreak") {
            mIsTieBreak = true
            mStartSideSupply = mGame.supplyingTeam
            val lCalculate = TieBreakCalculate(mGame, gameState == "championTieBreak")
            lCalculate.setCallback(this)
            mCurrentCalculate = lCalculate
        }
    }

    fun setCallback(callback: Callback?) {
        mCallback = callback
    }

    override fun addPointFor(team: Game.Team) {
        isSupplyChanged = false
        mCurrentCalculate.addPointFor(team)
        // During a tie-break or an unfinished game only the stored set is refreshed; a tie-break
        // reports its end through finishedTieBreak. Any other state means this point ended the
        // game.
        if (mIsTieBreak || mGame.gameState == Game.GameState.PLAY) {
            updateScores()
        } else {
            mNumberOfWinsInGameTeam[team.ordinal]++
            checkWinOrTieBreak(team)
        }
        if (mCallback != null) {
            mCallback!!.updateMatch(match)
        }
    }

    /**
     * The tie-break counts as one game for the winner, e.g. 6:6 becomes 7:6, before the set is
     * closed.
     */
    override fun finishedTieBreak(winTeam: Game.Team) {
        mNumberOfWinsInGameTeam[winTeam.ordinal]++
        startNewSetIfNeed(winTeam, true)
    }

    fun canGoToNextSet(numberSet: Int): Boolean {
        val score = match.score!!
        val array = score.getSet(numberSet)!!
        // With mMaxNumberInSet 6, 7:5 or 7:6 passes as oddSet except in set index 2; winMatch
        // reads the current set's counts, not array, so 6:4 passes and 6:5 does not.
        val oddSet = ArrayUtils.max(array) > mMaxNumberInSet && !ArrayUtils.equals(array) && numberSet != 2
        val winMatch = ArrayUtils.max(mNumberOfWinsInGameTeam) >= mMaxNumberInSet && ArrayUtils.diff(mNumberOfWinsInGameTeam) >= 2
        return oddSet || winMatch
    }

    fun checkWinOrTieBreak(team: Game.Team) {
        updateScores()
        startNewGame()
        if (mCallback != null) {
            mCallback!!.changeSupply()
        }
        isSupplyChanged = true
        if (canGoToNextSet(mCurrentSet)) {
            startNewSetIfNeed(team, false)
        } else if (isEqualsMaxNumberOfGames && !mIsTieBreak) {
            startTiebreak(false)
        }
    }

    fun setWinTeamCount(winTeamCount: IntArray) {
        mWinTeamCount = winTeamCount
    }

    val isEqualsMaxNumberOfGames: Boolean
        get() = ArrayUtils.equals(mNumberOfWinsInGameTeam, mMaxNumberInSet)

    fun startTiebreak(isSuperTiebreak: Boolean) {
        mStartSideSupply = mGame.supplyingTeam
        mIsTieBreak = true
        match.currentGameState = if (isSuperTiebreak) "championTieBreak" else "tieBreak"
        // Scores must be numeric before TieBreakCalculate is built, because its init parses them
        // and resumes from them.
        mGame.scoreFirstTeam = "0"
        mGame.scoreSecondTeam = "0"
        val lCalculate = TieBreakCalculate(mGame, isSuperTiebreak)
        lCalculate.setCallback(this)
        mCurrentCalculate = lCalculate
    }

    fun handleWin(winTeam: Game.Team?) {
        // A null winTeam leaves status and winner unchanged but still reports winMatch.
        if (winTeam != null) {
            match.status = "completed"
            match.winnerTeam = winTeam
        }
        if (mCallback != null) {
            mCallback!!.winMatch(winTeam, match!!.getFinalScore(mMaxNumberInSet))
        }
    }

    private fun startNewSetIfNeed(team: Game.Team, isEndTieBreak: Boolean) {
        val winnerNumber = team.ordinal
        ++mWinTeamCount!![winnerNumber]
        updateScores()
        // Two sets ahead ends the match early, e.g. 2:0; at 1:1 play moves to set index 2.
        val isWinMatch = ArrayUtils.diff(mWinTeamCount!!) >= 2
        if (mCurrentSet == 1 && !isWinMatch) {
            if (match.options!!.isSuperTiebreak) {
                startTiebreak(true)
            }
        }
        // Set index 2 is the last set, so its end always completes the match.
        if (mCurrentSet == 2 || isWinMatch) {
            mGame.gameState = Game.GameState.COMPLETED
            handleWin(team)
        } else {
            setCurrentSet(mCurrentSet + 1)
            match.status = "play"
            mGame.currentSet = mCurrentSet
            if (isEndTieBreak) {
                mIsTieBreak = false
                mCurrentCalculate = mGameScoreCalculate
                match.currentGameState = "simpleGame"
            }
            updateDataForNewSet()
        }
    }

    private fun updateDataForNewSet() {
        val score = match.score
        // Passing the current sets as the old ones doubles the total, which is even, so no serve
        // change is reported here; the set is still re-synced and a tie-break may start.
        updateCalculate(score!!.sets)
        mNumberOfWinsInGameTeam = IntArray(Game.Team.values().size - 1)
    }

    private fun startNewGame() {
        mIsTieBreak = false
        mCurrentCalculate = mGameScoreCalculate
        match.currentGameState = "simpleGame"
        // A super tie-break set keeps numeric point scores and leaves gameState as it is;
        // otherwise a fresh game starts in PLAY.
        if (match.options!!.isSuperTiebreak && mCurrentSet == 2) {
            mGame.scoreFirstTeam = "0"
            mGame.scoreSecondTeam = "0"
        } else {
            mGame.scoreFirstTeam = "zeroPoint"
            mGame.scoreSecondTeam = "zeroPoint"
            mGame.gameState = Game.GameState.PLAY
        }
    }

    /**
     * With a super tie-break in set index 2, the point scores of mGame are stored as the set.
     * Otherwise only set indices 0..2 receive game counts.
     */
    private fun updateScores() {
        val options = match.options!!
        if (options.isSuperTiebreak && mCurrentSet == 2) {
            mScore.setSet(mCurrentSet, mGame.scores)
        } else {
            if (mCurrentSet < 3) {
                mScore.setSet(mCurrentSet, mNumberOfWinsInGameTeam)
            }
        }
    }

    override fun changeSupply() {
        if (mCallback != null) {
            mCallback!!.changeSupply()
        }
        isSupplyChanged = true
    }

    private fun setCurrentSet(currentSet: Int) {
        mCurrentSet = currentSet
    }

    private fun needToChangeSideFeedAfterEditing(oldSets: List<IntArray>, newSetList: List<IntArray>): Boolean {
        // An odd change in total games moves the serve; the sum of old and new totals has the
        // parity of their difference, e.g. 10 and 11 give 21.
        return (getOverallGamesCount(newSetList) + getOverallGamesCount(oldSets)) % 2 != 0
    }

    private fun getOverallGamesCount(sets: List<IntArray>): Int {
        var overall = 0
        for (set in sets.indices) {
            // A super tie-break set holds points, not games, so it is left out.
            val superTiebreak = set == 2 && match.options!!.isSuperTiebreak
            if (superTiebreak) {
                continue
            }
            overall += sets[set][Game.Team.FIRST.ordinal] + sets[set][Game.Team.SECOND.ordinal]
        }
        return overall
    }

    fun updateCalculate(oldSets: List<IntArray>) {
        val score = match.score!!
        val isNeedChangeSupply = needToChangeSideFeedAfterEditing(oldSets, score.sets)
        if (isNeedChangeSupply) {
            if (mIsTieBreak) {
                // Inside a tie-break the serve is flipped only if the starting team still serves,
                // and isSupplyChanged stays untouched on this path.
                if (mStartSideSupply == mGame.supplyingTeam && mCallback != null) {
                    mCallback!!.changeSupply()
                }
            } else {
                changeSupply()
            }
        }
        setCurrentSet(mGame.currentSet)
        mNumberOfWinsInGameTeam = match.score!!.getSet(mGame.currentSet)!!
        if (isEqualsMaxNumberOfGames && !match.isSuperTieBreak(mCurrentSet)) {
            startTiebreak(false)
        } else {
            if (mCurrentSet == 2 && match.options!!.isSuperTiebreak) {
                startTiebreak(true)
                // Replay the stored super tie-break score point by point
                var firstTeamPoint = mNumberOfWinsInGameTeam[Game.Team.FIRST.ordinal]
                var secondTeamPoint = mNumberOfWinsInGameTeam[Game.Team.SECOND.ordinal]
                var max = mNumberOfWinsInGameTeam[(if (firstTeamPoint > secondTeamPoint) Game.Team.FIRST else Game.Team.SECOND).ordinal]
                // Each round gives one point to every side that still has points, e.g. stored 3:1
                // replays FIRST, SECOND, FIRST, FIRST; the counts are copied first because each
                // addPointFor rewrites the stored set through updateScores.
                for (point in 0 until max) {
                    if (firstTeamPoint > 0) {
                        addPointFor(Game.Team.FIRST)
                    }
                    if (secondTeamPoint > 0) {
                        addPointFor(Game.Team.SECOND)
                    }
                    firstTeamPoint--
                    secondTeamPoint--
                }
            } else {
                startNewGame()
            }
        }
    }

    private val isWinInLastSet: Boolean
        /**
         * Lets a decided last set count, e.g. 7:5 in set index 2, which oddSet excludes.
         */
        private get() = mCurrentSet >= 2 && ArrayUtils.max(match!!.getFinalScore(mMaxNumberInSet)!!) == 2

    private fun isWinTeamAfterChangeValueSets(): Boolean {
        val winTeamCount = IntArray(Game.Team.values().size - 1)
        for (i in 0..2) {
            val oldButLatestScore: IntArray? = match!!.score!!.getSet(i)
            // canGoToNextSet reads mNumberOfWinsInGameTeam, so it is pointed at each set in turn.
            mNumberOfWinsInGameTeam = oldButLatestScore!!
            val max = ArrayUtils.max(mNumberOfWinsInGameTeam)
            // Level sets never count; e.g. 6:3, 4:6, 6:2 gives 2:1.
            if (!ArrayUtils.equals(mNumberOfWinsInGameTeam) && (canGoToNextSet(i) || isWinInLastSet)) {
                winTeamCount[ArrayUtils.indexOf(mNumberOfWinsInGameTeam, max)]++
            }
        }
        val isFinal = ArrayUtils.max(winTeamCount) >= 2
        setWinTeamCount(winTeamCount)
        return isFinal
    }

    private fun updateCurrentSet(currentSet: Int) {
        if (isWinTeamAfterChangeValueSets()) {
            // At 2:1 the edited set stays current, or the next one if it reached mMaxNumberInSet
            // games and is not the last; at 2:0 set index 1 becomes current.
            if ((ArrayUtils.max(mWinTeamCount!!) > 3 || ArrayUtils.min(mWinTeamCount!!) == 1)) {
                val score = mScore.getSet(currentSet)!!
                if (ArrayUtils.max(score) >= mMaxNumberInSet && currentSet != 2) {
                    mGame.currentSet = currentSet + 1
                } else {
                    mGame.currentSet = currentSet
                }
            } else {
                mGame.currentSet = 1
            }
            // A won match is still in play only for a super tie-break at set index 2; the return
            // skips the stopReason check.
            if (match.options!!.isSuperTiebreak && mGame.currentSet == 2) {
                match.status = "play"
            } else {
                match.status = "completed"
            }
            return
        } else {
            // Otherwise the first set that cannot advance becomes current, e.g. 6:4, 3:2, 0:0
            // gives index 1.
            for (item in match.score!!.sets!!.indices) {
                val oldButLatestScore = match.score!!.getSet(item)!!
                mNumberOfWinsInGameTeam = oldButLatestScore
                if (!canGoToNextSet(item)) {
                    mGame.currentSet = item
                    break
                } else {
                    mGame.currentSet = item + 1
                }
            }
        }
        if (match!!.stopReason == null) {
            match.status = "play"
        }
    }

    private fun removeErrorSetsIfNeed(set: Int) {
        var hasItem = false
        var index = 0
        for (i in mErrorSets.indices) {
            if (mErrorSets[i] == set) {
                hasItem = true
                index = i
            }
        }
        if (hasItem) {
            mErrorSets.removeAt(index)
        }
    }

    private fun addNumberSetInErrorSets(set: Int) {
        if (!mErrorSets.contains(set)) {
            mErrorSets.add(set)
        }
    }

    private fun addErrorSetsIfNeed() {
        val currentSet = mGame.currentSet
        for (set in match.score!!.sets!!.indices) {
            val scores = match.score!!.getSet(set)!!
            // Sets up to the current one go through GameLogicUtils.isValidScoreInSet; later sets
            // are flagged when they hold any games and cleared when all zero.
            if (set <= currentSet) {
                if (GameLogicUtils.isValidScoreInSet(scores, mMaxNumberInSet, match.isSuperTieBreak(set))) {
                    removeErrorSetsIfNeed(set)
                } else {
                    addNumberSetInErrorSets(set)
                }
            } else {
                if (ArrayUtils.max(scores) > 0) {
                    addNumberSetInErrorSets(set)
                } else if (ArrayUtils.equals(scores, 0)) {
                    removeErrorSetsIfNeed(set)
                }
            }
        }
    }

    fun onValueSetChanged(teamNumber: Int, numberSet: Int, oldValueSet: IntArray, newValue: Int) {
        // Synced first because updateCurrentSet reads mCurrentSet through isWinInLastSet.
        setCurrentSet(mGame.currentSet)
        // The edit is written into the caller's array, which is then passed to updateSetItem.
        oldValueSet[teamNumber] = newValue
        updateCurrentSet(numberSet)
        addErrorSetsIfNeed()
        if (mCallback != null) {
            mCallback!!.updateSetItem(mErrorSets, oldValueSet, numberSet)
        }
    }

    fun clearErrorSets() {
        mErrorSets.clear()
    }

    /**
     * Returns the live list, so later edits and clearErrorSets change what a holder sees.
     */
    val errorSets: List<Int>
        get() = mErrorSets

    val nameSetsWithError: String
        get() {
            val stringBuilder = StringBuilder()
            // Sorting in place orders the labels; 0-based indices 2 and 0 become labels for sets 1
            // and 3.
            Collections.sort(mErrorSets)
            val nameSets = ArrayList<String>()
            for (number in mErrorSets.indices) {
                val numberSet = mErrorSets[number] + 1
                var buildNameSet = SET_TITLE
                buildNameSet += numberSet
                buildNameSet += QUOTE_FOR_NAME_SETS_WITH_ERROR
                nameSets.add(buildNameSet)
            }
            for (i in nameSets.indices) {
                stringBuilder.append(nameSets[i])
                if (i != nameSets.size - 1) {
                    stringBuilder.append(DELIMITER_FOR_NAME_SETS_WITH_ERROR)
                }
            }
            return stringBuilder.toString()
        }

    interface Callback {
        fun changeSupply()
        fun winMatch(winTeam: Game.Team?, scoreTeams: IntArray)
        fun updateMatch(match: Match)
        fun updateSetItem(errorSets: List<Int>, changedSet: IntArray, numberSet: Int)
    }

    companion object {
        private const val SET_TITLE = "\"C"
        private const val QUOTE_FOR_NAME_SETS_WITH_ERROR = "\""
        private const val DELIMITER_FOR_NAME_SETS_WITH_ERROR = ", "
    }
}
