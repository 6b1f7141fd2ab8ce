/*
 * Shows filter rows, each naming a country and its chosen cities, and forwards taps on the
 * country, the cities or the clean button to a Callback. The adapter owns a private copy of the
 * filter list. The inner ViewHolder formats one Filter per row and passes view clicks through the
 * adapter's private methods to the callback. Taps are ignored while no callback is set.
 */
package com.pelvera.scoreinpocket.ui_mvp.adapters

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.model.City
import com.pelvera.scoreinpocket.model.Filter

import java.util.ArrayList
import java.util.Locale

class FiltersAdapter : BaseRecyclerAdapter<BaseRecyclerAdapter.BaseViewHolder> {
    private var mList: List<Filter>
    private var mCallback: Callback? = null

    /**
     * Both constructors copy into a new ArrayList, so later changes to the caller's list never
     * reach the rows without a call to setList.
     */
    constructor(list: List<Filter>) {
        mList = ArrayList(list)
    }

    constructor() {
        mList = ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ViewHolder(inflateView(parent, R.layout.item_filter))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder. Any other
        // holder type would throw ClassCastException.
        val viewHolder = holder as ViewHolder
        viewHolder.updateView(mList[position])
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun setCallback(callback: Callback?) {
        mCallback = callback
    }

    fun setList(list: List<Filter>) {
        mList = ArrayList(list)
        notifyDataSetChanged()
    }

    private fun onCountryClicked() {
        val callback = mCallback
        callback?.onCountryClicked()
    }

    private fun onCitiesClicked() {
        val callback = mCallback
        callback?.onCitiesClicked()
    }

    private fun onCleanClicked() {
        val callback = mCallback
        callback?.onCleanClicked()
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        @BindView(R.id.textview_country)
        lateinit var countryTextView: TextView

        @BindView(R.id.textview_cities)
        lateinit var citiesTextView: TextView

        @BindView(R.id.imageview_clean)
        lateinit var cleanButton: ImageView

        fun updateView(filter: Filter) {
            // Throws NullPointerException if the filter has no country.
            countryTextView.text = filter.country!!.name
            val citiesList = filter.citiesList
            val hasCities = !citiesList.isNullOrEmpty()
            // All cities selected and more than fit in the line reads as "all cities"
            val showAll = hasCities && filter.isAllCitySelected && citiesList!!.size > MAX_VISIBLE_CITIES_AMOUNT
            // Take five cities. If all are selected, the row shows the all-cities text. Otherwise
            // it shows the first two names plus the remaining count. Two cities that are all
            // selected still list both names, because 2 is not above the limit.
            if (hasCities && !showAll) {
                citiesTextView.text =
                    getCitiesNames(filter, MAX_VISIBLE_CITIES_AMOUNT)
                cleanButton.visibility = View.VISIBLE
            } else {
                citiesTextView.setText(R.string.all_cities)
                // INVISIBLE rather than GONE keeps the button's space, so the row does not shift
                // between states.
                cleanButton.visibility = View.INVISIBLE
            }
        }

        @OnClick(R.id.linearlayout_country_container, R.id.linearlayout_cities_container, R.id.imageview_clean)
        override fun onClick(view: View) {
            when (view.id) {
                R.id.linearlayout_country_container -> onCountryClicked()
                R.id.linearlayout_cities_container -> onCitiesClicked()
                R.id.imageview_clean -> onCleanClicked()
            }
        }

        /**
         * Position-based clicks do nothing here. The row reacts only through the view-id handler
         * above.
         */
        override fun onClick(position: Int) {}

        private fun getCitiesNames(filter: Filter, amountCities: Int): String {
            val list: List<City> = filter.citiesList!!
            // Each City's string form is joined with ", ". For four cities and a limit of 2, this
            // gives the first two names, a space, the yet string, and 2.
            return if (list.size <= amountCities) {
                TextUtils.join(
                    CITIES_DIVIDER,
                    list
                )
            } else {
                val visibleCities = TextUtils.join(
                    CITIES_DIVIDER,
                    list.subList(0, amountCities)
                )
                val yet = itemView.resources.getString(R.string.yet)
                val countYet = list.size - amountCities
                // The default locale decides how the count's digits are written.
                val countYetString = String.format(Locale.getDefault(), " %s %d", yet, countYet)
                visibleCities + countYetString
            }
        }
    }

    interface Callback {
        fun onCountryClicked()
        fun onCitiesClicked()
        fun onCleanClicked()
    }

    companion object {
        private const val MAX_VISIBLE_CITIES_AMOUNT = 2
        private const val CITIES_DIVIDER = ", "
    }
}
