/*
 * Lists countries as tappable rows and highlights the selected one. Rows are bound straight from
 * the private list by position, with top spacing on the first row and bottom spacing instead of a
 * divider on the last. The selected country, set together with the list or on its own, drives each
 * row's selected state, and taps go to OnClickListener with the country at that position.
 */
package com.pelvera.scoreinpocket.ui_mvp.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import butterknife.BindView
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.model.Country

class CountriesAdapter : BaseRecyclerAdapter<BaseRecyclerAdapter.BaseViewHolder>() {
    private var mList: MutableList<Country>
    private var mClickListener: OnClickListener? = null
    private var mSelectedCountry: Country? = null

    interface OnClickListener {
        fun onClick(country: Country?)
    }

    init {
        mList = ArrayList()
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        @BindView(R.id.framelayout_top_space)
        lateinit var mTopSpaceLayout: FrameLayout

        @BindView(R.id.layout_bottom_space)
        lateinit var mBottomSpaceLayout: FrameLayout

        @BindView(R.id.layout_divider)
        lateinit var mDividerLayout: FrameLayout

        @BindView(R.id.textview_country)
        lateinit var mCountryTextView: TextView
        protected override fun onClick(position: Int) {
            // The base holder has already filtered out NO_POSITION before this is called.
            onCountryClicked(mList[position])
        }

        fun updateCity(position: Int) {
            mCountryTextView.text = mList[position].name
            mTopSpaceLayout.setVisibility(if (position == 0) View.VISIBLE else View.GONE)
            mBottomSpaceLayout.setVisibility(if (position == mList.size - 1) View.VISIBLE else View.GONE)
            mDividerLayout.setVisibility(if (position == mList.size - 1) View.GONE else View.VISIBLE)
            // With no selected country, isSelected is left unchanged; once one is set, rows are
            // compared by Country equality.
            if (mSelectedCountry != null) {
                mCountryTextView.isSelected = mSelectedCountry == mList[position]
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        return ViewHolder(inflateView(viewGroup, R.layout.item_country))
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        (viewHolder as ViewHolder?)!!.updateCity(position)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * This form keeps any previously selected country.
     */
    fun setList(list: List<Country>) {
        mList = ArrayList<Country>(list)
        notifyDataSetChanged()
    }

    fun setList(list: List<Country>, selectedCountry: Country) {
        mSelectedCountry = selectedCountry
        mList = ArrayList<Country>(list)
        notifyDataSetChanged()
    }

    /**
     * Rebinds every row so both the old and the new selection update.
     */
    fun setSelectedCountry(country: Country) {
        mSelectedCountry = country
        notifyDataSetChanged()
    }

    fun setClickListener(clickListener: OnClickListener?) {
        mClickListener = clickListener
    }

    /**
     * Taps are dropped when no listener is set.
     */
    fun onCountryClicked(country: Country) {
        if (mClickListener != null) {
            mClickListener!!.onClick(country)
        }
    }
}
