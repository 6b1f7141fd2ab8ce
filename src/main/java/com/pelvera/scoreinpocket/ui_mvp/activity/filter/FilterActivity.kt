/*
 * Shows the current filter in a list and a button with the number of matching tournaments, and
 * passes each click on to FilterPresenter, which drives the screen back through the FilterView
 * methods. Callers start the screen with createIntent. provideFilterPresenter reads the same two
 * extras back to build the presenter with the location and the judge flag. setAdapterList depends
 * on mAdapter, which onCreate creates, so it works only after onCreate has run.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.model.Filter
import com.pelvera.scoreinpocket.model.geo_location.Location
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseDynamicThemeActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.search_cities.SearchCitiesActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.search_country.SearchCountryActivity
import com.pelvera.scoreinpocket.ui_mvp.adapters.FiltersAdapter

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class FilterActivity : BaseDynamicThemeActivity(null), FilterView, FiltersAdapter.Callback {

    /**
     * Filled by the presenter binder's bind call with the instance that provideFilterPresenter
     * builds. It is not assigned anywhere in this class.
     */
    @InjectPresenter
    lateinit var mFilterPresenter: FilterPresenter

    @BindView(R.id.button_show_tournaments)
    lateinit var mTournamentButton: Button
    @BindView(R.id.linearlayout_empty_info_container)
    lateinit var mEmptyFilterContainer: LinearLayout
    @BindView(R.id.recyclerview)
    lateinit var mRecyclerView: RecyclerView

    private lateinit var mAdapter: FiltersAdapter

    /**
     * If no location extra is present, the presenter gets null, and the judge flag falls back to
     * false.
     */
    @ProvidePresenter
    fun provideFilterPresenter(): FilterPresenter {
        // The nullable cast gives null, instead of throwing, when the intent has no location
        // extra.
        val currentLocation = intent.getSerializableExtra(EXTRA_LOCATION) as Location?
        val isJudgeMode = intent.getBooleanExtra(EXTRA_JUDGE, false)
        return FilterPresenter(currentLocation, isJudgeMode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)

        mAdapter = FiltersAdapter()
        // The adapter reports country, cities and clean taps back through this activity's
        // FiltersAdapter.Callback methods.
        mAdapter.setCallback(this)
        mRecyclerView.adapter = mAdapter
    }

    override fun setAdapterList(list: List<Filter>) {
        mAdapter.setList(list)
    }

    override fun showSelectCitiesActivity(filter: Filter, isJudgeMode: Boolean) {
        startActivity(SearchCitiesActivity.createIntent(context, filter, isJudgeMode))
    }

    override fun showSelectCountryActivity(filter: Filter, isJudgeMode: Boolean) {
        startActivity(SearchCountryActivity.createIntent(context, filter, isJudgeMode))
    }

    override fun setEmptyFilerInfoState(visible: Boolean) {
        mEmptyFilterContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * A count of zero uses its own fixed string rather than the plural resource. For example, a
     * count of 3 is both the plural quantity and the format argument, so the plural form for 3 is
     * chosen and filled with 3.
     */
    override fun setTournamentsAmount(amount: Int) {
        if (amount != 0) {
            mTournamentButton.text = resources.getQuantityString(R.plurals.format_tournaments_count, amount, amount)
        } else {
            mTournamentButton.setText(R.string.button_no_tournaments)
        }
    }

    override fun onCountryClicked() {
        mFilterPresenter.onCountryClicked()
    }

    override fun onCitiesClicked() {
        mFilterPresenter.onCitiesClicked()
    }

    override fun onCleanClicked() {
        mFilterPresenter.onCleanClicked()
    }

    override fun needShowBackButton(): Boolean {
        return true
    }

    /**
     * Tapping the empty-filter hint opens country selection, exactly like onCountryClicked.
     */
    @OnClick(R.id.button_show_tournaments, R.id.button_reset, R.id.linearlayout_empty_info_container)
    fun onClick(view: View) {
        when (view.id) {
            R.id.button_reset -> mFilterPresenter.onResetClicked()
            R.id.button_show_tournaments -> mFilterPresenter.onShowTournamentClicked()
            R.id.linearlayout_empty_info_container -> mFilterPresenter.onCountryClicked()
        }
    }

    companion object {

        private const val EXTRA_LOCATION = "location"
        private const val EXTRA_JUDGE = "judge"

        /**
         * These extra keys must match the ones read in provideFilterPresenter. A null
         * currentLocation is allowed and later leads the presenter to show the empty-filter hint.
         */
        fun createIntent(context: Context, currentLocation: Location?, isJudgeMode: Boolean): Intent {
            val intent = Intent(context, FilterActivity::class.java)
            intent.putExtra(EXTRA_LOCATION, currentLocation)
            intent.putExtra(EXTRA_JUDGE, isJudgeMode)
            return intent
        }
    }
}
