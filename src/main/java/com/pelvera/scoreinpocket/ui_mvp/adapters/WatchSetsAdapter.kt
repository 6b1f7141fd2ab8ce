/*
 * Shows a list of integers in a RecyclerView behind one header row that holds a score string.
 * getItemCount adds the header only when the list is non-empty, so adapter position 0 is the
 * header and position n shows list item n - 1. The score text and the supplying-team flag live in
 * adapter fields that each ViewHolder reads at bind time. setValues replaces them and then hands
 * the new list to update.
 */
package com.pelvera.scoreinpocket.ui_mvp.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView

import com.pelvera.scoreinpocket.R

class WatchSetsAdapter : BaseListRecyclerAdapter<Int, BaseRecyclerAdapter.BaseViewHolder> {

    constructor() : super(arrayListOf())
    constructor(
        scoreValue: String?, values: MutableList<Int>, isSupplyingTeam: Boolean
    ) : super(values) {
        mScoreValue = scoreValue
        mSupplyingTeam = isSupplyingTeam
    }

    private var mScoreValue: String? = null
    private var mSupplyingTeam: Boolean = false

    /**
     * values must be non-null: the !! throws NullPointerException before update runs, after the
     * score and flag have already been replaced.
     */
    fun setValues(scoreValue: String?, values: List<Int>?, isSupplyingTeam: Boolean) {
        mScoreValue = scoreValue
        mSupplyingTeam = isSupplyingTeam
        update(values!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ViewHolder(inflateView(parent, R.layout.item_watch_set))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder as ViewHolder).updateView(position)
    }

    // One extra header row for the score value when there are items
    override fun getItemCount() = super.getItemCount().let { if (it == 0) 0 else it + 1 }

    inner class ViewHolder(itemView: View) : BaseRecyclerAdapter.BaseViewHolder(itemView) {

        var defaultTextColor = ContextCompat.getColor(itemView.context, R.color.white)
        var headerTextColor = ContextCompat.getColor(itemView.context, R.color.black)

        @BindView(R.id.textview_value)
        lateinit var valueTextView: TextView

        @BindView(R.id.imageview_ball)
        lateinit var ballImageView: ImageView

        fun updateView(position: Int) {
            val isFirstItem = position == 0
            valueTextView.setTextColor(if (isFirstItem) headerTextColor else defaultTextColor)
            if (isFirstItem) {
                valueTextView.background = ContextCompat.getDrawable(
                    itemView.context, R.drawable.background_set_value
                )
            } else {
                valueTextView.setBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.transparent)
                )
            }
            // Example: with items [15, 30], position 2 shows getItem(1), which is 30.
            if (isFirstItem) valueTextView.text = mScoreValue
            else valueTextView.text = "${getItem(position - 1)}"
            // Hidden first on every bind because RecyclerView reuses holders. Only the header row
            // can show the ball, and only when mSupplyingTeam is true.
            ballImageView.visibility = View.GONE
            if (isFirstItem) ballImageView.visibility = if (mSupplyingTeam) View.VISIBLE else View.GONE
        }

        override fun onClick(position: Int) {
        }
    }
}
