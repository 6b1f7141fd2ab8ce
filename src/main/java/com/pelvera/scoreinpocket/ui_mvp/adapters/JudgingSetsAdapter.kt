/*
 * Backs a RecyclerView of editable per-set values for one team, one row per set. setValues loads
 * the list and records the team and the current set, and updateSetItem changes one value together
 * with the sets flagged as errors. Each row's EditText watches its own text. Accepted input is
 * passed to the Callback with the row position, and rejected input is put back to the text seen
 * before the change. Row backgrounds combine the error and current-set state, and only rows 0 to 2
 * can be edited.
 */
package com.pelvera.scoreinpocket.ui_mvp.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView

import com.pelvera.scoreinpocket.R

import java.util.ArrayList
import java.util.Arrays

class JudgingSetsAdapter(private val mIsSuperTiebreak: Boolean) : BaseListRecyclerAdapter<Int?, BaseRecyclerAdapter.BaseViewHolder?>(ArrayList()) {
    /**
     * Only the first team's list shows the set labels; in the other team's list each label is
     * GONE.
     */
    private var mIsFirstTeam = false
    private var mCallback: Callback? = null
    private var mCurrentNumberSet = 0
    /**
     * One field shared by every row: beforeTextChanged stores the text just before an edit, and
     * onTextChanged puts it back when the edit is rejected.
     */
    private var mOldNumber: String? = null
    private var mErrorSets: List<Int> = ArrayList()
    /**
     * A null list throws at the !!. Error sets from an earlier updateSetItem are kept as they
     * were.
     */
    fun setValues(values: List<Int>?, isFirstTeam: Boolean, currentSet: Int) {
        mIsFirstTeam = isFirstTeam
        mCurrentNumberSet = currentSet
        update(values!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerAdapter.BaseViewHolder {
        return ViewHolder(inflateView(parent, R.layout.item_edit_set))
    }

    override fun onBindViewHolder(holder: BaseRecyclerAdapter.BaseViewHolder, position: Int) {
        (holder as ViewHolder).updateView(position)
    }

    fun setCallback(callback: Callback) {
        mCallback = callback
    }

    interface Callback {
        fun onTextChanged(position: Int, text: String?)
    }

    /**
     * The error sets and the current set are stored before updateItem, so any
     * rebind it triggers reads the new state.
     */
    fun updateSetItem(errorSets: List<Int>, value: Int, numberSet: Int, currentNumberSet: Int) {
        mErrorSets = errorSets
        mCurrentNumberSet = currentNumberSet
        updateItem(value, numberSet)
    }

    /**
     * The row position serves as the item id, so ids follow positions rather than values.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerAdapter.BaseViewHolder(itemView), TextWatcher {
        @BindView(R.id.textview_number_set)
        lateinit var mNumberSetTextView: TextView

        @BindView(R.id.edittext_value)
        lateinit var mValueEditText: EditText

        fun updateView(position: Int) {
            // Labels count from 1, so position 0 shows the set string with 1.
            mNumberSetTextView.text = itemView.context.getString(R.string.set, position + 1)
            mNumberSetTextView.visibility = if (mIsFirstTeam) View.VISIBLE else View.GONE
            // The holder's own watcher is already attached, so this setText runs the same
            // validation and can invoke the callback with this row's position.
            mValueEditText.setText(getItem(position).toString())
            // Rows from position 3 on still show their value but cannot be edited.
            mValueEditText.isEnabled = position <= 2
            mNumberSetTextView.isEnabled = position <= 2
            // For example, with error sets [1] and current set 1, row 1 gets
            // bg_error_and_current_set. With current set 0 instead, row 1 gets bg_error_set and
            // row 0 gets bg_current_set.
            if (mErrorSets.contains(position)) {
                if (position == mCurrentNumberSet) {
                    mValueEditText.setBackgroundResource(R.drawable.bg_error_and_current_set)
                } else {
                    mValueEditText.setBackgroundResource(R.drawable.bg_error_set)
                }
            } else {
                if (position == mCurrentNumberSet) {
                    mValueEditText.setBackgroundResource(R.drawable.bg_current_set)
                } else {
                    mValueEditText.setBackgroundResource(R.color.transparent)
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            mOldNumber = s.toString()
        }

        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            if (mCallback == null) {
                return
            }
            // && binds tighter than ||. Text is accepted when the super tiebreak is on and this row
            // is set 2, or when it is neither "8" nor "9" and is not two characters long. So "10"
            // is rejected everywhere except set 2 of a super tiebreak.
            val isCorrectNumberSuperTiebreak = mIsSuperTiebreak && adapterPosition == 2 ||
                    !sIncorrectNumber.contains(text.toString()) && text.length != 2
            if (isCorrectNumberSuperTiebreak) {
                mCallback!!.onTextChanged(adapterPosition, text.toString())
                return
            }
            // Restore the previous value without re-triggering this watcher
            mValueEditText.removeTextChangedListener(this)
            mValueEditText.setText(mOldNumber)
            mValueEditText.addTextChangedListener(this)
        }

        /**
         * After any change, including one made by setText, the cursor moves to the end and the
         * field loses focus.
         */
        override fun afterTextChanged(s: Editable) {
            mValueEditText.setSelection(mValueEditText.length())
            mValueEditText.clearFocus()
        }

        override fun onClick(position: Int) {}

        /**
         * The watcher is attached once for the holder's lifetime, so it also sees text set while
         * rows are rebound.
         */
        init {
            mValueEditText.addTextChangedListener(this)
        }
    }

    companion object {
        /**
         * Single digits rejected by onTextChanged except in set 2 of a super tiebreak.
         */
        private val sIncorrectNumber = Arrays.asList("8", "9")
    }
}
