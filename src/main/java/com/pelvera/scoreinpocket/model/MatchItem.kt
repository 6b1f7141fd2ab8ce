/*
 * Builds the rows a score list shows for one match and works out which of their numbers changed
 * since an older MatchItem. updateGameItems compares this item's match with the older item's
 * match, row by row. A row whose value is unchanged keeps the old row's Timer, and a changed value
 * gets a new one. Each GameItem registers itself as the callback of its two timers and starts the
 * timer of each changed value. When a timer finishes, the row clears that flag and notifies its
 * observers.
 */
package com.pelvera.scoreinpocket.model

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.model.Game.Team
import com.pelvera.scoreinpocket.model.Game.Team.FIRST
import com.pelvera.scoreinpocket.model.Game.Team.SECOND
import com.pelvera.scoreinpocket.model.Timer.Callback
import java.io.Serializable
import java.util.Objects
import java.util.Observable

class MatchItem(val match: Match, private val mMaxNumberOfGames: Int) : Serializable {

    var gameItems: List<GameItem> = emptyList()
        private set

    val courtName: String
        get() = Objects.toString(match.courtName, "")

    val firstTeamName: String
        get() = Objects.toString(match.firstTeam, "")

    val secondTeamName: String
        get() = Objects.toString(match.secondTeam, "")

    init {
        // Passing itself as the old item makes every value compare as unchanged. Because gameItems
        // is still empty at this point, every row also gets new timers. A later updateGameItems
        // call with the previous item is what flags real changes.
        this.updateGameItems(this)
    }

    fun isFirstTeamWon(): Boolean {
        return isTeamWon(FIRST)
    }

    fun isSecondTeamWon(): Boolean {
        return isTeamWon(SECOND)
    }

    fun isTeamWon(team: Team): Boolean {
        val winnerTeam = match.winnerTeam
        // Only a completed match has a winner. With no recorded winner, the counts from
        // getFinalScore decide: [2, 1] makes FIRST the winner, and [1, 1] makes neither. A
        // recorded NOTHING also makes neither team the winner.
        return isMatchCompleted() && if (winnerTeam == null) {
            getCountFor(team) > getCountFor(Game.getOpponent(team))
        } else {
            winnerTeam != Team.NOTHING && winnerTeam == team
        }
    }

    private fun getCountFor(team: Team): Int {
        // The team's ordinal is the index into the array that getFinalScore returns.
        return match.getFinalScore(mMaxNumberOfGames)[team.ordinal]
    }

    fun isMatchCompleted(): Boolean {
        return match.isMatchCompleted
    }

    val currentNumberSet: Int
        get() = match.game!!.currentSet

    fun updateGameItems(oldMatchItem: MatchItem) {
        gameItems = getUpdatedGameItems(oldMatchItem)
    }

    private fun getUpdatedGameItems(oldMatchItem: MatchItem): List<GameItem> {
        // Picks the row layout. A completed match gives one final-score row. In set 0, before it
        // starts, there is only the game-score row; once set 0 has started, its set score is added
        // as a second row. Any later set adds the final-score row after those two, for three rows.
        // While the match is unfinished, the game and score assertions throw if either is null.
        return if (isMatchCompleted()) {
            getNewCompletedGameItems(oldMatchItem, true)
        } else
            if (match.game!!.currentSet == 0) {
                val score = match.score!!
                if (score.isSetNotStarted(0)) {
                    getNewCurrentScoreInGame(oldMatchItem)
                } else {
                    getNewCurrentScoreInGameWithCurrentScoreInSet(oldMatchItem)
                }
            } else {
                getNewGameItems(oldMatchItem)
            }
    }

    private fun getNewCompletedGameItems(oldMatchItem: MatchItem, isMatchCompleted: Boolean): List<GameItem> {
        val gameList = ArrayList<GameItem>()

        val finalScore = match.getFinalScore(mMaxNumberOfGames)

        val changedScores = isScoresChanged(finalScore, oldMatchItem.match.getFinalScore(mMaxNumberOfGames))
        val firstTeamValue = finalScore[FIRST.ordinal]
        val secondTeamValue = finalScore[SECOND.ordinal]

        val gameItem = getNewGameItem(oldMatchItem, firstTeamValue.toString(), secondTeamValue.toString(), changedScores[FIRST.ordinal],
                changedScores[SECOND.ordinal], isMatchCompleted, 2)
        gameList.add(gameItem)
        return gameList
    }

    private fun isScoresChanged(count: IntArray?, oldCount: IntArray?): BooleanArray {
        // Has one slot fewer than Team has values, and the FIRST and SECOND ordinals must fall
        // inside it. A slot turns true only when the two arrays differ at that ordinal. Both
        // arrays must be non-null.
        val changed = BooleanArray(Team.values().size - 1)
        if (count!![FIRST.ordinal] != oldCount!![FIRST.ordinal]) {
            changed[FIRST.ordinal] = true
        }
        if (count[SECOND.ordinal] != oldCount[SECOND.ordinal]) {
            changed[SECOND.ordinal] = true
        }
        return changed
    }

    private fun getNewCurrentScoreInGame(oldMatchItem: MatchItem): List<GameItem> {
        val gameList = ArrayList<GameItem>()
        val oldFirstTeamValue = oldMatchItem.match.getScoreFor(FIRST)
        val oldSecondTeamValue = oldMatchItem.match.getScoreFor(SECOND)
        val firstTeamValue = match.getScoreFor(FIRST)
        val secondTeamValue = match.getScoreFor(SECOND)

        gameList.add(getNewGameItem(oldMatchItem, firstTeamValue!!, secondTeamValue!!, firstTeamValue != oldFirstTeamValue,
                secondTeamValue != oldSecondTeamValue, false, 0))
        return gameList
    }

    private fun getNewCurrentScoreInGameWithCurrentScoreInSet(oldMatchItem: MatchItem): List<GameItem> {
        val gameList = ArrayList<GameItem>()
        gameList.addAll(getNewCurrentScoreInGame(oldMatchItem))

        // Each match reads the set at its own currentSet. When the current set advances, the new
        // set's score is therefore compared with the old item's previous set. The cast throws if
        // that entry is not an IntArray.
        val count = match.score!!.sets[match.game!!.currentSet] as IntArray
        val oldCount = oldMatchItem.match.score!!.sets[oldMatchItem.match.game!!.currentSet] as IntArray

        val changedScores = isScoresChanged(count, oldCount)

        val gameItem = getNewGameItem(oldMatchItem, count[FIRST.ordinal].toString(), count[SECOND.ordinal].toString(), changedScores[FIRST.ordinal],
                changedScores[SECOND.ordinal], false, 1)

        gameList.add(gameItem)

        return gameList
    }

    private fun getNewGameItem(oldMatchItem: MatchItem, firstTeamValue: String, secondTeamValue: String,
                               isFirstTeamValueChanged: Boolean, isSecondTeamValueChanged: Boolean,
                               isMatchCompleted: Boolean, index: Int): GameItem {
        val newFirstTeamTimer = Timer(false, true)
        val newSecondTeamTimer = Timer(false, false)
        var firstTeamTimer: Timer?
        var secondTeamTimer: Timer?

        var isFirstTeamValueChanged = isFirstTeamValueChanged
        var isSecondTeamValueChanged = isSecondTeamValueChanged

        // Equal row counts mean the rows line up by position, so an unchanged value keeps the old
        // row's Timer object. A different count, such as two rows becoming three once set 1
        // begins, gives both values new timers built with true and marks both as changed.
        if (gameItems.size == oldMatchItem.gameItems.size) {
            // A completed match has a single row, so its final score is matched at position 0
            // instead of index 2. In every other layout, index is the row's position in the list.
            val oldCompletedMapItem = if (isMatchCompleted) 0 else index

            firstTeamTimer = newFirstTeamTimer
            secondTeamTimer = newSecondTeamTimer
            // This size check skips reuse when the old item has no row at that position, as
            // happens during construction.
            if (oldMatchItem.gameItems.size > oldCompletedMapItem && !isFirstTeamValueChanged) {
                firstTeamTimer = oldMatchItem.gameItems[oldCompletedMapItem].firstTeamTimer
            }
            if (oldMatchItem.gameItems.size > oldCompletedMapItem && !isSecondTeamValueChanged) {
                secondTeamTimer = oldMatchItem.gameItems[oldCompletedMapItem].secondTeamTimer
            }
        } else {
            firstTeamTimer = Timer(true, true)
            secondTeamTimer = Timer(true, false)
            isFirstTeamValueChanged = true
            isSecondTeamValueChanged = true
        }
        return GameItem(firstTeamValue, secondTeamValue, firstTeamTimer!!, secondTeamTimer!!,
                isFirstTeamValueChanged, isSecondTeamValueChanged)
    }

    private fun getNewGameItems(oldMatchItem: MatchItem): List<GameItem> {
        val gameList = ArrayList<GameItem>()
        gameList.addAll(getNewCurrentScoreInGameWithCurrentScoreInSet(oldMatchItem))
        // Passing false keeps the final-score row at position 2, so its timers are matched against
        // the old item's third row.
        gameList.addAll(getNewCompletedGameItems(oldMatchItem, false))
        return gameList
    }

    /**
     * Equality and the hash depend only on match. Items built with different game limits or
     * holding different rows still compare equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }

        val matchItem = o as MatchItem?

        return if (match != null) match == matchItem!!.match else matchItem!!.match == null
    }

    override fun hashCode(): Int {
        return match?.hashCode() ?: 0
    }

    /**
     * Holds one displayed pair of values. Being an inner class, it reads the enclosing item's
     * match for its icons and completion state.
     */
    inner class GameItem(val firstTeamValue: String, val secondTeamValue: String,
                         firstTeamTimer: Timer, secondTeamTimer: Timer,
                         var isFirstTeamValueChanged: Boolean,
                         var isSecondTeamValueChanged: Boolean) : Observable(), Serializable, Callback {

        var firstTeamTimer: Timer? = null
            private set
        var secondTeamTimer: Timer? = null
            private set


        init {
            initTimer(firstTeamTimer, secondTeamTimer)
        }

        private fun initTimer(firstTeamTimer: Timer?, secondTeamTimer: Timer?) {
            this.firstTeamTimer = firstTeamTimer
            this.secondTeamTimer = secondTeamTimer

            // Both timers report back to this row, but only the timers of changed values are
            // started here.
            this.firstTeamTimer!!.setCallback(this)
            this.secondTeamTimer!!.setCallback(this)
            if (isFirstTeamValueChanged) {
                this.firstTeamTimer!!.startTimer()
            }

            if (isSecondTeamValueChanged) {
                this.secondTeamTimer!!.startTimer()
            }
        }

        val currentIcon: Int
            get() = if (isMatchCompleted) R.drawable.ic_cup_little
            else R.drawable.ic_ball_little

        fun showFirstTeamIcon(): Boolean {
            // Starts from which team serves. A team that won always shows the icon. The server
            // loses it if the opponent won, and a cancelled match hides it unless this team won.
            // Example: first team serving and second team won gives false.
            var isSupplyingTeam = match.game!!.supplyingTeam == FIRST.ordinal
            if (isFirstTeamWon()) {
                isSupplyingTeam = true
            } else if (isSupplyingTeam && isSecondTeamWon() || match.stopReason == StopReason.CANCELED) {
                isSupplyingTeam = false
            }
            return isSupplyingTeam
        }

        fun showSecondTeamIcon(): Boolean {
            var isSupplyingTeam = match.game!!.supplyingTeam == SECOND.ordinal
            if (isSecondTeamWon()) {
                isSupplyingTeam = true
            } else if (isSupplyingTeam && isFirstTeamWon() || match.stopReason == StopReason.CANCELED) {
                isSupplyingTeam = false
            }
            return isSupplyingTeam
        }

        val firstTeamTimeRemain: Long
            get() = firstTeamTimer!!.getTimeRemain(isFirstTeamValueChanged)

        val secondTeamTimeRemain: Long
            get() = secondTeamTimer!!.getTimeRemain(isSecondTeamValueChanged)

        val isMatchCompleted: Boolean
            get() = match.isMatchCompleted

        override fun onFinishTimer(isFirstTeam: Boolean) {
            // setChanged must come before notifyObservers, or java.util.Observable sends nothing.
            // The finished team's flag is cleared before observers are told.
            setChanged()
            if (isFirstTeam) {
                isFirstTeamValueChanged = false
            } else {
                isSecondTeamValueChanged = false
            }
            notifyObservers(this@GameItem)
        }
    }
}
