/*
 * Shows each team's per-set scores in two horizontal lists, either as editable judge cells or as
 * read-only watch cells. setJudgeMode must be called first, because it creates the adapters that
 * updateMatch and updateSetItem dereference with !!. updateSetItem and the edit forwarding use
 * only the judge adapters, so they need judge mode. In judge mode, edits in either list are parsed
 * to integers and passed to the Callback with team index 0 or 1. updateMatch pushes team names and
 * per-set values from a Match into whichever adapter pair the mode selected.
 */
package com.pelvera.scoreinpocket.ui_mvp.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.model.Game
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.ui_mvp.adapters.JudgingSetsAdapter
import com.pelvera.scoreinpocket.ui_mvp.adapters.WatchSetsAdapter
import com.pelvera.scoreinpocket.utils.StringUtils

class JudgingSetsView : LinearLayout {

    /**
     * These indexes are compared with the game's supplyingTeam and passed to Callback as the team
     * index.
     */
    companion object {
        private const val FIRST_TEAM_NUMBER = 0
        private const val SECOND_TEAM_NUMBER = 1
    }

    /**
     * Selects which adapter pair updateMatch writes to, so it must match the adapters built by the
     * last setJudgeMode call.
     */
    private var mIsJudgeMode = false

    @BindView(R.id.textview_first_team) lateinit var mFirstTeamNamesTextView: TextView
    @BindView(R.id.textview_second_team) lateinit var mSecondTeamNamesTextView: TextView
    @BindView(R.id.recyclerview_first_team) lateinit var mFirstTeamRecyclerView: RecyclerView
    @BindView(R.id.recyclerview_second_team) lateinit var mSecondTeamRecyclerView: RecyclerView
    private var mFirstTeamJudgeAdapter : JudgingSetsAdapter? = null
    private var mSecondTeamJudgeAdapter : JudgingSetsAdapter? = null
    private var mFirstTeamWatchSetsAdapter: WatchSetsAdapter? = null
    private var mSecondTeamWatchSetsAdapter: WatchSetsAdapter? = null
    private var mCallback: Callback? = null

    /**
     * Receives each non-empty judge edit: teamNumber is 0 or 1, numberSet is the edited adapter
     * position, and value is the parsed text.
     */
    interface Callback {
        fun onValueSetChanged(teamNumber: Int, numberSet: Int, value: Int)
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun init(context: Context, attrs: AttributeSet?) {
        // Inflation has to come before ButterKnife.bind so the bound view ids exist in this view's
        // hierarchy.
        LinearLayout.inflate(context, R.layout.view_judging_sets, this)
        ButterKnife.bind(this)

        // Each team's sets are laid out side by side in one horizontally scrolling row.
        mFirstTeamRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mSecondTeamRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    fun setCallback(callback: Callback) {
        mCallback = callback
    }

    /**
     * Each call attaches fresh adapters to both lists. In judge mode both JudgingSetsAdapter
     * instances get the same isSuperTiebreak flag.
     */
    fun setJudgeMode(judgeMode: Boolean, isSuperTiebreak: Boolean) {
        mIsJudgeMode = judgeMode
        if (judgeMode) {
            mFirstTeamJudgeAdapter = JudgingSetsAdapter(isSuperTiebreak).apply {
                setHasStableIds(true)
                mFirstTeamRecyclerView.adapter = this
            }

            mSecondTeamJudgeAdapter = JudgingSetsAdapter(isSuperTiebreak).apply {
                setHasStableIds(true)
                mSecondTeamRecyclerView.adapter = this
            }

            // This must run after both judge adapters are assigned, since it dereferences them.
            initCallbackListeners()
        } else {
            mFirstTeamWatchSetsAdapter = WatchSetsAdapter().apply {
                mFirstTeamRecyclerView.adapter = this
            }

            mSecondTeamWatchSetsAdapter = WatchSetsAdapter().apply {
                mSecondTeamRecyclerView.adapter = this
            }
        }

        invalidate()
    }

    /**
     * Judge mode gives both adapters the current set from match.game, with true for the first team
     * and false for the second. Watch mode gives each team its set wins, its values and whether it
     * is supplyingTeam. For example, supplyingTeam 1 passes false to the first adapter and true to
     * the second. match.game must be non-null in both modes.
     */
    fun updateMatch(match: Match) {
        val score = match.score
        mFirstTeamNamesTextView.text = match.firstTeam
        mSecondTeamNamesTextView.text = match.secondTeam
        if (mIsJudgeMode) {
            mFirstTeamJudgeAdapter!!.setValues(score?.firstTeamValues, true, match.game!!.currentSet)
            mSecondTeamJudgeAdapter!!.setValues(score?.secondTeamValues, false, match.game!!.currentSet)
        } else {
            val firstTeamSetWins = match.getScoreFor(Game.Team.FIRST)
            val secondTeamSetWins = match.getScoreFor(Game.Team.SECOND)
            if (match.game!!.supplyingTeam == FIRST_TEAM_NUMBER) {
                mFirstTeamWatchSetsAdapter!!.setValues(firstTeamSetWins, score?.firstTeamValues, true)
            } else {
                mFirstTeamWatchSetsAdapter!!.setValues(firstTeamSetWins, score?.firstTeamValues, false)
            }

            if (match.game!!.supplyingTeam == SECOND_TEAM_NUMBER) {
                mSecondTeamWatchSetsAdapter!!.setValues(secondTeamSetWins, score?.secondTeamValues, true)
            } else {
                mSecondTeamWatchSetsAdapter!!.setValues(secondTeamSetWins, score?.secondTeamValues, false)
            }
        }
    }

    /**
     * Null or empty text is dropped, so clearing a cell sends nothing. Otherwise the text is
     * parsed. For example, "6" typed at position 2 of the second list sends (1, 2, 6).
     */
    private fun initCallbackListeners() {
        mFirstTeamJudgeAdapter!!.setCallback(object : JudgingSetsAdapter.Callback {
            override fun onTextChanged(textChangedAtPosition: Int, text: String?) {
                if (mCallback != null && StringUtils.isNotEmpty(text)) {
                    mCallback!!.onValueSetChanged(FIRST_TEAM_NUMBER, textChangedAtPosition, text!!.toInt())
                }
            }
        })

        mSecondTeamJudgeAdapter!!.setCallback(object : JudgingSetsAdapter.Callback {
            override fun onTextChanged(textChangedAtPosition: Int, text: String?) {
                if (mCallback != null && StringUtils.isNotEmpty(text)) {
                    mCallback!!.onValueSetChanged(SECOND_TEAM_NUMBER, textChangedAtPosition, text!!.toInt())
                }
            }
        })
    }

    /**
     * changedSet is indexed by Game.Team ordinal, so the FIRST entry goes to the first list and
     * the SECOND entry to the second. errorSets, numberSet and currentNumberSet reach both
     * adapters unchanged. Judge mode is required.
     */
    fun updateSetItem(errorSets: List<Int>, changedSet: IntArray, numberSet: Int, currentNumberSet: Int) {
        mFirstTeamJudgeAdapter!!.updateSetItem(errorSets, changedSet[Game.Team.FIRST.ordinal], numberSet, currentNumberSet)
        mSecondTeamJudgeAdapter!!.updateSetItem(errorSets, changedSet[Game.Team.SECOND.ordinal], numberSet, currentNumberSet)
    }
}
