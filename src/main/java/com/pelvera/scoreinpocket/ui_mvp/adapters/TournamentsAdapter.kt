/*
 * Lists tournaments in a RecyclerView, with a sticky city header over each run of consecutive
 * tournaments from the same city. setList copies the input and numbers the runs in a
 * SparseIntArray. The sticky-header decoration reads those numbers through getHeaderId and fills
 * each header with the city name. Rows read the same list and add spacing at run edges, using the
 * same case-insensitive city comparison. Grouping follows list order only, so two runs of one city
 * that are not adjacent get separate headers.
 */
package com.pelvera.scoreinpocket.ui_mvp.adapters

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.ui_mvp.adapters.BaseRecyclerAdapter.BaseViewHolder
import com.pelvera.scoreinpocket.utils.StringUtils

class TournamentsAdapter : BaseRecyclerAdapter<BaseViewHolder>(), StickyHeaderAdapter<TournamentsAdapter.HeaderHolder> {
    private var mList: MutableList<Tournament> = arrayListOf()
    /**
     * Read only when a header holder is inflated, so setTournamentHeader affects headers created
     * after the call.
     */
    private var tournamentHeader: Int = R.layout.item_tournament_header
    private var mClickListener: OnClickListener? = null
    private var mSparseIntArray = SparseIntArray()

    fun setClickListener(clickListener: OnClickListener?) {
        mClickListener = clickListener
    }

    private fun onTournamentClick(tournament: Tournament) {
        mClickListener?.onTournamentClick(tournament)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TournamentHolder {
        return TournamentHolder(inflateView(parent, R.layout.item_tournament))
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderHolder {
        return HeaderHolder(inflateView(parent, tournamentHeader))
    }


    /**
     * SparseIntArray.get returns 0 for a position it lacks, so such a position shares the first
     * group's id.
     */
    override fun getHeaderId(position: Int): Long {
        return mSparseIntArray.get(position).toLong()
    }

    override fun onBindHeaderViewHolder(holder: HeaderHolder, position: Int) {
        // Any position in a group yields the same city, up to letter case, because grouping
        // ignores case.
        holder.cityNameTextView!!.text = mList[position].cityName
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder as TournamentHolder).updateView(position)
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    fun setList(list: List<Tournament>?) {
        mList = ArrayList(list)
        updateHeaderPositions()
        notifyDataSetChanged()
    }

    fun setTournamentHeader(header: Int) {
        tournamentHeader = header
    }

    // Gives every position the header id of its city group
    private fun updateHeaderPositions() {
        // Example: cities Rome, rome, Oslo, Rome give ids 0, 0, 1, 2. The counter rises after
        // index 1 because the next city differs, and again after index 2. The break skips the
        // increment after the last row.
        mSparseIntArray = SparseIntArray()
        var sparseIntArrayIndex = 0
        for (i in mList.indices) {
            mSparseIntArray.put(i, sparseIntArrayIndex)
            if (i == mList.size - 1) {
                break
            }
            if (isNextOtherCity(i)) {
                sparseIntArrayIndex++
            }
        }
    }

    /**
     * True at the top row of each group.
     */
    private fun isBeforeOtherCity(position: Int): Boolean {
        return position == 0 ||
                !mList[position].cityName.equals(mList[position - 1].cityName, ignoreCase = true)
    }

    private fun isNextOtherCity(position: Int): Boolean {
        return position == mList.lastIndex ||
                !mList[position].cityName.equals(mList[position + 1].cityName, ignoreCase = true)
    }

    /**
     * Positions at or past the end are ignored. Header ids are not rebuilt, so a changed city
     * keeps the old grouping until setList is called again.
     */
    fun updateTournament(tournament: Tournament, position: Int) {
        if (mList.size <= position) {
            return
        }
        mList[position] = tournament
        notifyItemChanged(position)
    }

    inner class TournamentHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.relativelayout_container)
        lateinit var mContainerLayout: RelativeLayout
        @BindView(R.id.imageview_cup)
        lateinit var cupImageView: ImageView
        @BindView(R.id.textview_title)
        lateinit var titleTextView: TextView
        @BindView(R.id.textview_online_matches)
        lateinit var onlineMatchesAmountTextView: TextView
        @BindView(R.id.textview_all_matches)
        lateinit var allMatchesAmountTextView: TextView
        @BindView(R.id.textview_distance)
        lateinit var distanceTextView: TextView
        @BindView(R.id.textview_address)
        lateinit var addressTextView: TextView
        @BindView(R.id.layout_bottom_space)
        lateinit var bottomSpaceLayout: FrameLayout
        @BindView(R.id.framelayout_top_space)
        lateinit var topSpaceLayout: FrameLayout

        override fun onClick(position: Int) {
            onTournamentClick(mList[position])
        }

        fun updateView(position: Int) {
            val tournament = mList[position]

            cupImageView.setImageResource(R.drawable.ic_cup)
            titleTextView.text = tournament.name
            // Both match counts are force-unwrapped, so a tournament with a null count throws
            // while binding.
            val totalMatchesAmount = tournament.totalMatchesAmount!!
            if (totalMatchesAmount > 0) {
                allMatchesAmountTextView.visibility = View.VISIBLE
                allMatchesAmountTextView.text = totalMatchesAmount.toString()
            } else {
                // INVISIBLE keeps the total's space in the layout, whereas the online count below
                // uses GONE and collapses.
                allMatchesAmountTextView.visibility = View.INVISIBLE
            }
            onlineMatchesAmountTextView.visibility =
                    if (tournament.playMatchesAmount!! > 0) View.VISIBLE else View.GONE
            onlineMatchesAmountTextView.text = tournament.playMatchesAmount.toString()

            addressTextView.text = tournament.address

            // Example: a one-row group shows both top and bottom space, while the middle row of a
            // three-row group shows neither.
            topSpaceLayout.visibility = if (isBeforeOtherCity(position)) View.VISIBLE else View.GONE
            bottomSpaceLayout.visibility = if (isNextOtherCity(position)) View.VISIBLE else View.GONE

            distanceTextView.text = StringUtils.convertDistanceToString(itemView.resources, tournament.distance)
        }
    }

    inner class HeaderHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.textview_city)
        lateinit var cityNameTextView: TextView

        override fun onClick(position: Int) {

        }

    }

    interface OnClickListener {
        fun onTournamentClick(tournament: Tournament)
    }
}
