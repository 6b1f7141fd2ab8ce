/*
 * Shows matches in a RecyclerView, one row per MatchItem, and each row has its own nested score
 * list. setList replaces the whole list and redraws every row, while updateMatch swaps one entry
 * and redraws only that row. onBindViewHolder passes the entry at a position to
 * ViewHolder.updateView. Holders read the adapter's list directly to place spacers and dividers,
 * so that list must match what was last notified. A row click reaches the registered
 * OnClickListener with that row's Match.
 */
package com.pelvera.scoreinpocket.ui_mvp.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.MatchItem

class MatchesAdapter : RecyclerView.Adapter<MatchesAdapter.ViewHolder>() {

    private var mMatchList: MutableList<MatchItem> = arrayListOf()
    private var mOnClickListener: OnClickListener? = null

    /**
     * Keeps the caller's list itself rather than a copy, so changes the caller makes afterwards
     * show up only after another notify call.
     */
    fun setList(gameList: MutableList<MatchItem>) {
        mMatchList = gameList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_match, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.updateView(position, mMatchList[position])
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        mOnClickListener = onClickListener
    }

    override fun getItemCount() = mMatchList.size

    /**
     * Only positions at or past the end are filtered out. For example, position 3 on a 3-item list
     * returns with nothing changed.
     */
    fun updateMatch(match: MatchItem, position: Int) {
        if (mMatchList.size <= position) {
            return
        }
        mMatchList[position] = match
        notifyItemChanged(position)
    }

    inner class ViewHolder(view: View) : BaseRecyclerAdapter.BaseViewHolder(view) {

        @BindView(R.id.textview_court)
        lateinit var mCourtTextView: TextView
        @BindView(R.id.textview_first_team)
        lateinit var mFirstTeamTextView: TextView
        @BindView(R.id.textview_second_team)
        lateinit var mSecondTeamTextView: TextView
        @BindView(R.id.recyclerview_score)
        lateinit var mScoreRecyclerView: RecyclerView
        @BindView(R.id.textview_current_set)
        lateinit var mCurrentSetTextView: TextView
        @BindView(R.id.layout_divider)
        lateinit var mDividerLayout: FrameLayout
        @BindView(R.id.space_top)
        lateinit var mTopSpace: Space
        @BindView(R.id.space_bottom)
        lateinit var mBottomSpace: Space

        /**
         * Each holder owns one GameAdapter and reuses it for every row it is bound to.
         */
        private val mGameAdapter = GameAdapter()

        /**
         * Looks up the Match in the adapter's current list at the clicked position. Nothing
         * happens when no listener is set.
         */
        override fun onClick(position: Int) {
            mOnClickListener?.onMatchClicked(mMatchList[position].match)
        }

        fun updateView(position: Int, matchItem: MatchItem) {
            // The top spacer shows only on the first row. The bottom spacer shows only on the last
            // row, and the divider on every row except the last. For example, with 3 rows, row 0
            // shows the top space and a divider, row 1 shows a divider, and row 2 shows only the
            // bottom space.
            mTopSpace.visibility = if (position == 0) View.VISIBLE else View.GONE
            mBottomSpace.visibility = if (position == mMatchList.size - 1) View.VISIBLE else View.GONE
            // A single row is both first and last: it keeps its top space but loses the bottom
            // space and the divider.
            if (mMatchList.size == 1) {
                mDividerLayout.visibility = View.GONE
                mBottomSpace.visibility = View.GONE
            } else {
                mDividerLayout.visibility = if (position != mMatchList.size - 1) View.VISIBLE else View.GONE
            }
            mCourtTextView.text = matchItem.courtName
            mFirstTeamTextView.text = matchItem.firstTeamName
            mSecondTeamTextView.text = matchItem.secondTeamName
            // The set number is shown one-based, so a currentNumberSet of 0 is formatted into
            // R.string.set as 1.
            var string = itemView.resources.getString(R.string.set, matchItem.currentNumberSet + 1)
            mCurrentSetTextView.text = string
            // INVISIBLE rather than GONE keeps the label's space in the row once the match is
            // completed.
            mCurrentSetTextView.visibility = if (matchItem.isMatchCompleted()) View.INVISIBLE else View.VISIBLE

            // A null typeface with a style uses the default font family in bold for a winning
            // team. Both names stay normal if neither team has won.
            mFirstTeamTextView.setTypeface(null, if (matchItem.isFirstTeamWon()) Typeface.BOLD else Typeface.NORMAL)
            mSecondTeamTextView.setTypeface(null, if (matchItem.isSecondTeamWon()) Typeface.BOLD else Typeface.NORMAL)

            mGameAdapter.updateGameItems(matchItem.gameItems)
            mScoreRecyclerView.adapter = mGameAdapter
        }
    }

    /**
     * Receives the Match held by the clicked MatchItem.
     */
    interface OnClickListener {
        fun onMatchClicked(match: Match)
    }
}
