/*
 * Shows a list of country codes as RecyclerView rows, each with a flag, a name and a phone code,
 * and reports a tapped row's CountryCode to a registered listener. The adapter holds the list and
 * the listener. The inner ViewHolder reads both, so a row's spacing depends on its place in the
 * current list, and a click looks the item up by position. Until setList is called the list is
 * empty and no rows show.
 */
package com.pelvera.scoreinpocket.ui_mvp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.model.CountryCode

class CountryCodeAdapter : RecyclerView.Adapter<CountryCodeAdapter.ViewHolder>() {
    private var list: List<CountryCode> = emptyList()
    private var onClickListener: OnClickListener? = null

    /**
     * Keeps the given list itself rather than a copy, then rebinds every row. This also redraws
     * the first-row and last-row spacing when the size changes.
     */
    fun setList(list: List<CountryCode>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_country_code, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.updateView(position, list[position])
    }

    inner class ViewHolder(view: View) : BaseRecyclerAdapter.BaseViewHolder(view) {
        @BindView(R.id.framelayout_top_space)
        lateinit var topSpace: FrameLayout
        @BindView(R.id.layout_divider)
        lateinit var dividerLayout: FrameLayout
        @BindView(R.id.layout_bottom_space)
        lateinit var bottomSpace: FrameLayout
        @BindView(R.id.textview_flag)
        lateinit var flagTextView: TextView
        @BindView(R.id.textview_country_name)
        lateinit var countryName: TextView
        @BindView(R.id.textview_phone_code)
        lateinit var phoneCode: TextView

        fun updateView(position: Int, countryCode: CountryCode) {
            // With three items, row 0 shows the top space and the divider, row 1 shows only the
            // divider, and row 2 shows only the bottom space. With one item, row 0 keeps the top
            // space alone.
            topSpace.visibility = if (position == 0) View.VISIBLE else View.GONE
            bottomSpace.visibility = if (position == list.size - 1) View.VISIBLE else View.GONE
            // A single item shows neither divider nor bottom space
            if (list.size == 1) {
                dividerLayout.visibility = View.GONE
                bottomSpace.visibility = View.GONE
            } else {
                dividerLayout.visibility = if (position == list.size - 1) View.GONE else View.VISIBLE
            }
            flagTextView.text = countryCode.flag
            countryName.text = countryCode.name
            phoneCode.text = countryCode.phoneCode
        }

        override fun onClick(position: Int) {
            onClickListener?.onCountryCodeClicked(list[position])
        }
    }

    interface OnClickListener {
        fun onCountryCodeClicked(countryCode: CountryCode)
    }
}
