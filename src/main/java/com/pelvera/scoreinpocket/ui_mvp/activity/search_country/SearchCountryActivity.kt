/*
 * Screen that lists countries and lets the user pick one. It forwards clicks, search events and
 * back presses to SearchCountryPresenter, and the adapter shows the lists and selection that the
 * presenter pushes back. The filter and judge flag travel in the intent built by createIntent.
 * They are read when Moxy calls provideSearchCountryPresenter to build the presenter. onCreate
 * creates the CountriesAdapter and attaches it to the bound RecyclerView.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.search_country

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.model.Country
import com.pelvera.scoreinpocket.model.Filter
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseSearchActivity
import com.pelvera.scoreinpocket.ui_mvp.adapters.CountriesAdapter

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SearchCountryActivity : BaseSearchActivity(), SearchCountryView, CountriesAdapter.OnClickListener {

    @InjectPresenter
    lateinit var mSearchCountryPresenter: SearchCountryPresenter

    private lateinit var mAdapter: CountriesAdapter

    @BindView(R.id.recyclerview)
    lateinit var mRecyclerView: RecyclerView

    @ProvidePresenter
    fun provideSearchCountryPresenter(): SearchCountryPresenter {
        // The cast throws if the intent has no filter extra, so the activity must be started with
        // an intent from createIntent.
        val filter: Filter = intent.getSerializableExtra(EXTRA_FILTER) as Filter
        val isJudgeMode: Boolean = intent.getBooleanExtra(EXTRA_JUDGE, false)
        return SearchCountryPresenter(filter, isJudgeMode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_country)
        // mAdapter is lateinit, so the setCountriesList and setSelectedCountry methods below rely
        // on this having already run.
        mAdapter = CountriesAdapter()
        mAdapter.setClickListener(this)
        mRecyclerView.adapter = mAdapter
    }

    override fun onActionSearchClicked() {
        mSearchCountryPresenter.onActionSearchClicked()
    }

    override fun setCountriesList(list: List<Country>) {
        mAdapter.setList(list)
    }

    override fun setCountriesList(list: List<Country>, selectedCountry: Country) {
        mAdapter.setList(list, selectedCountry)
    }

    override fun setSelectedCountry(country : Country) {
        mAdapter.setSelectedCountry(country)
    }

    public override fun onSearchClosed() {
        mSearchCountryPresenter.onSearchClosed()
    }

    public override fun onSearchTermChanged(term: String) {
        mSearchCountryPresenter.searchCountries(term)
    }

    public override fun onClick(country: Country?) {
        // The adapter passes a nullable country, and the !! throws if a null reaches here.
        mSearchCountryPresenter.onCountryClicked(country!!)
    }

    public override fun onBackPressed() {
        mSearchCountryPresenter.onBackPressed()
    }

    @OnClick(R.id.button_show_tournaments)
    fun onClick(view: View) {
        // Only the show-tournaments button is handled here, and any other id is ignored.
        when (view.id) {
            R.id.button_show_tournaments -> mSearchCountryPresenter.onShowTournamentClicked()
        }
    }

    override fun needShowBackButton(): Boolean {
        return true
    }

    companion object {

        private const val EXTRA_FILTER: String = "filter"
        private const val EXTRA_JUDGE: String = "judge"

        /**
         * Stores the filter as a Serializable extra and the judge flag as a boolean, under the
         * same keys that provideSearchCountryPresenter reads.
         */
        fun createIntent(context: Context?, filter: Filter, isJudgeMode: Boolean): Intent {
            val intent = Intent(context, SearchCountryActivity::class.java)
            intent.putExtra(EXTRA_FILTER, filter)
            intent.putExtra(EXTRA_JUDGE, isJudgeMode)
            return intent
        }
    }

}
