/*
 * Shows game rows in a RecyclerView, each pairing a top (first team) and bottom (second team)
 * value. updateGameItems supplies the list, and the colors are resolved once when the adapter is
 * attached. Each ViewHolder draws its GameItem through updateView and registers as that item's
 * Observer, so a notification from the item redraws the row in place. The row position decides the
 * look: row 0 gets the icons, the right divider and the completed or default color, row 1 is red
 * and row 2 is black.
 */
package com.pelvera.scoreinpocket.ui_mvp.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.model.MatchItem

import java.util.Observable
import java.util.Observer

class GameAdapter : RecyclerView.Adapter<GameAdapter.ViewHolder>() {
    /**
     * Set only through updateGameItems; onBindViewHolder and getItemCount both dereference it with
     * !!, so it must be assigned before the RecyclerView asks for the count.
     */
    private var mList: List<MatchItem.GameItem>? = null
    private var mDefaultColor = 0
    private var mBlackColor = 0
    private var mRedColor = 0
    private var mCompletedColor = 0
    private var mTransparent = 0
    /**
     * Colors are read from the RecyclerView's context once here, and every later bind reuses these
     * ints instead of resolving resources per row.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val context = recyclerView.context
        mDefaultColor = ContextCompat.getColor(context, R.color.black_three_54)
        mRedColor = ContextCompat.getColor(context, R.color.tomato_87)
        mBlackColor = ContextCompat.getColor(context, R.color.black_87)
        mCompletedColor = ContextCompat.getColor(context, R.color.black_four_54)
        mTransparent = ContextCompat.getColor(context, R.color.transparent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_match_info, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mList!![position])
    }

    override fun getItemCount(): Int {
        return mList!!.size
    }

    /**
     * Stores the given reference as it is; a null list makes the next count or bind call throw
     * through !!.
     */
    fun updateGameItems(list: List<MatchItem.GameItem>?) {
        mList = list
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerAdapter.BaseViewHolder(itemView), Observer {
        @BindView(R.id.imageview_top)
        lateinit var mFirstTeamImageView: ImageView

        @BindView(R.id.imageview_bottom)
        lateinit var mSecondTeamImageView: ImageView

        @BindView(R.id.textview_top)
        lateinit var mFirstTeamTextView: TextView

        @BindView(R.id.textview_bottom)
        lateinit var mSecondTeamTextView: TextView

        @BindView(R.id.layout_divider)
        lateinit var mDividerLayout: FrameLayout

        @BindView(R.id.framelayout_right_divider)
        lateinit var mRightDividerLayout: FrameLayout

        private var currentItem: MatchItem.GameItem? = null
        /**
         * Observation moves from the previously shown item to the new one, so a recycled holder
         * stops reacting to an item it no longer displays.
         */
        fun bind(item: MatchItem.GameItem) {
            if (currentItem != null) {
                currentItem!!.deleteObserver(this)
            }
            currentItem = item
            updateView(adapterPosition, item)
            item.addObserver(this)
        }

        private fun updateView(position: Int, item: MatchItem.GameItem?) {
            updateDivider(position)
            updateImages(position, item)
            updateTextsStyle(position, item)
            updateTexts(item)
        }

        /**
         * With three rows, row 0 shows the right divider and rows 1 and 2 hide it; when the
         * adapter holds a single row, row 0 hides it too.
         */
        private fun updateDivider(position: Int) {
            mRightDividerLayout.visibility = if (position == 0) View.VISIBLE else View.GONE
            if (itemCount == 1) {
                mRightDividerLayout.visibility = View.GONE
            }
        }

        /**
         * Rows after 0 hide both icons with GONE and stop here. Row 0 uses one icon resource for
         * both teams and hides either one with INVISIBLE, which keeps the icon's space in the
         * layout.
         */
        private fun updateImages(position: Int, item: MatchItem.GameItem?) {
            mFirstTeamImageView.visibility = if (position == 0) View.VISIBLE else View.GONE
            mSecondTeamImageView.visibility = if (position == 0) View.VISIBLE else View.GONE
            if (position > 0) return
            val currentIcon = item!!.currentIcon
            mFirstTeamImageView.setImageResource(currentIcon)
            mFirstTeamImageView.visibility = if (item.showFirstTeamIcon()) View.VISIBLE else View.INVISIBLE
            mSecondTeamImageView.setImageResource(currentIcon)
            mSecondTeamImageView.visibility = if (item.showSecondTeamIcon()) View.VISIBLE else View.INVISIBLE
        }

        /**
         * Both texts start bold. Row 0 uses mCompletedColor when the match is completed, otherwise
         * mDefaultColor with normal weight. Row 1 is red, row 2 is black, and any row from 3 on
         * stays bold in the default color.
         */
        private fun updateTextsStyle(position: Int, item: MatchItem.GameItem?) {
            mFirstTeamTextView.setTypeface(null, Typeface.BOLD)
            mSecondTeamTextView.setTypeface(null, Typeface.BOLD)
            var textColor = mDefaultColor
            if (position == 0 && item!!.isMatchCompleted) {
                textColor = mCompletedColor
            } else if (position == 0) {
                textColor = mDefaultColor
                mFirstTeamTextView.setTypeface(null, Typeface.NORMAL)
                mSecondTeamTextView.setTypeface(null, Typeface.NORMAL)
            }
            if (position == 2) {
                textColor = mBlackColor
            }
            if (position == 1) {
                textColor = mRedColor
            }
            mFirstTeamTextView.setTextColor(textColor)
            mSecondTeamTextView.setTextColor(textColor)
        }

        private fun updateTexts(item: MatchItem.GameItem?) {
            setBackgroundColor(item)
            mFirstTeamTextView.text = item!!.firstTeamValue
            mSecondTeamTextView.text = item.secondTeamValue
        }

        /**
         * A team's text gets the bg_game_item drawable only while its remaining time is above 0; a
         * value of 0 or less selects mTransparent instead.
         */
        private fun setBackgroundColor(item: MatchItem.GameItem?) {
            mFirstTeamTextView.setBackgroundResource(
                if (item!!.firstTeamTimeRemain <= 0L) mTransparent else R.drawable.bg_game_item
            )
            mSecondTeamTextView.setBackgroundResource(
                if (item.secondTeamTimeRemain <= 0L) mTransparent else R.drawable.bg_game_item
            )
        }

        override fun onClick(position: Int) {}
        /**
         * Runs when the observed item notifies; the row is redrawn from currentItem at the
         * holder's present position, and the Observable and arg are not used.
         */
        override fun update(o: Observable, arg: Any) {
            updateView(adapterPosition, currentItem)
        }
    }

    companion object {
        private const val DEFAULT_SIZE = 3
    }
}
