/*
 * Shows cities as checkable rows, optionally preceded by a header row for the filter's country
 * that stands for selecting all cities. When the header is on, adapter position 0 is the header
 * and position p maps to city index p-1, so item count, binding and clicks all apply the same
 * offset. Each row's checked state comes from the current Filter, which the host swaps in through
 * setList, setFilter or the notify methods, and taps are passed to the Callback.
 */
package com.pelvera.scoreinpocket.ui_mvp.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.FrameLayout
import butterknife.BindView
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.model.City
import com.pelvera.scoreinpocket.model.Country
import com.pelvera.scoreinpocket.model.Filter

class CitiesAdapter : BaseRecyclerAdapter<BaseRecyclerAdapter.BaseViewHolder>() {
    interface ViewHolderType {
        companion object {
            const val ALL_CITIES = 0
            const val CITY = 1
        }
    }

    interface Callback {
        fun onHeaderClicked()
        fun onCityClicked(city: City?)
    }

    private var mFilter: Filter? = null
    private var mCityList: MutableList<City>
    private var mCallback: Callback? = null
    private var mNeedHeader = false

    init {
        mCityList = ArrayList()
    }

    inner class ViewHolder(itemView: View?) : BaseViewHolder(itemView!!) {
        @BindView(R.id.framelayout_top_space)
        lateinit var mTopSpaceLayout: FrameLayout

        @BindView(R.id.layout_bottom_space)
        lateinit var mBottomSpaceLayout: FrameLayout

        @BindView(R.id.layout_divider)
        lateinit var mDividerLayout: FrameLayout

        @BindView(R.id.checkedtextview_city)
        lateinit var mCityCheckedTextView: CheckedTextView
        protected override fun onClick(position: Int) {
            // The check mark is toggled locally before the callback runs; a later bind may
            // overwrite it from the filter.
            mCityCheckedTextView.isChecked = !mCityCheckedTextView.isChecked
            if (mNeedHeader && position == 0) {
                onHeaderClicked()
            } else {
                // Example: with the header on, a tap at position 3 reports mCityList[2].
                onCityClicked(mCityList.get(if (mNeedHeader) position - 1 else position))
            }
        }

        fun updateCity(position: Int) {
            val city: City = if (mNeedHeader) mCityList[position - 1] else mCityList[position]

            mCityCheckedTextView.setText(city.name)
            mTopSpaceLayout.visibility = if (position == 0) View.VISIBLE else View.GONE
            // itemCount includes the header row, so only the last city row gets the bottom space
            // and loses its divider.
            mBottomSpaceLayout.visibility = if (position == itemCount - 1) View.VISIBLE else View.GONE
            mDividerLayout.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
            // With no filter, or no city list in it, the checked state is left as the view already
            // had it, which on a recycled holder is the previous row's state.
            if (mFilter != null) {
                if (mFilter!!.citiesList != null) {
                    if (mFilter!!.isAllCitySelected) {
                        mCityCheckedTextView.isChecked = true
                    } else {
                        mCityCheckedTextView.isChecked = needToSetChecked(position)
                    }
                }
            }
        }

        private fun needToSetChecked(position: Int): Boolean {
            val pairs = if (mFilter == null) null else mFilter!!.citiesList
            val city: City = mCityList[if (mNeedHeader) position - 1 else position]
            // Matching relies on City equality against the entries in the filter's list.
            return pairs!!.contains(city)
        }

        fun updateHeader() {
            val country: Country? = mFilter?.country
            // Requires a filter with a country; if either is null this throws
            // NullPointerException.
            mCityCheckedTextView.setText(country!!.name)
            mTopSpaceLayout.visibility = View.VISIBLE
            mBottomSpaceLayout.visibility = View.GONE
            mDividerLayout.visibility = View.VISIBLE
            mCityCheckedTextView.isChecked = mFilter!!.isAllCitySelected
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        // Header and city rows share the item_city layout, so viewType is not needed to choose a
        // holder.
        return ViewHolder(inflateView(viewGroup, R.layout.item_city))
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        if (mNeedHeader && position == 0) (viewHolder as ViewHolder?)!!.updateHeader() else (viewHolder as ViewHolder?)!!.updateCity(position)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && mNeedHeader) ViewHolderType.ALL_CITIES else ViewHolderType.CITY
    }

    override fun getItemCount(): Int {
        return if (mNeedHeader) mCityList.size + 1 else mCityList.size
    }

    fun setCallback(callback: Callback?) {
        mCallback = callback
    }

    fun setList(list: List<City>, filter: Filter) {
        mCityList = ArrayList<City>(list)
        mFilter = filter
        notifyDataSetChanged()
    }

    fun setFilter(filter: Filter, notifyData: Boolean) {
        mFilter = filter
        if (notifyData) {
            notifyDataSetChanged()
        }
    }

    /**
     * Example: header on and 3 cities gives itemCount 4, so positions 1 to 3 are refreshed; with
     * the header off the filter is stored but nothing is notified.
     */
    fun notifyAllBesidesHeader(filter: Filter) {
        mFilter = filter
        if (mNeedHeader) notifyItemRangeChanged(1, itemCount - 1)
    }

    fun notifyHeader(filter: Filter) {
        mFilter = filter
        // With the header off, only the stored filter changes and no row is refreshed.
        if (mNeedHeader) notifyItemChanged(0)
    }

    private fun onHeaderClicked() {
        if (mCallback != null) {
            mCallback!!.onHeaderClicked()
        }
    }

    private fun onCityClicked(city: City?) {
        if (mCallback != null) {
            mCallback!!.onCityClicked(city)
        }
    }

    /**
     * Changing this does not notify; the caller must trigger a refresh, for example through
     * setList, so the item count and position offset take effect.
     */
    fun setNeedHeader(needHeader: Boolean) {
        mNeedHeader = needHeader
    }
}
