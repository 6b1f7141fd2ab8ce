/*
 * Screen where the user picks cities of the country held in a Filter. The UI is a RecyclerView
 * with a select-all header row. Each search term, header tap, city tap, button press and back
 * press is passed to SearchCitiesPresenter. The presenter calls back through SearchCitiesView, and
 * each of those calls is forwarded straight to CitiesAdapter. The presenter is built from the two
 * intent extras that createIntent writes.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.search_cities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.model.City
import com.pelvera.scoreinpocket.model.Filter
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseSearchActivity
import com.pelvera.scoreinpocket.ui_mvp.adapters.CitiesAdapter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SearchCitiesActivity : BaseSearchActivity(), SearchCitiesView,
    CitiesAdapter.Callback {

    @BindView(R.id.recyclerview)
    lateinit var mRecyclerView: RecyclerView

    @InjectPresenter
    lateinit var mSearchCitiesPresenter: SearchCitiesPresenter

    /**
     * Moxy calls this to build the presenter. The filter extra must be present: if it is missing,
     * the cast yields null and `!!` throws. A missing judge flag defaults to false.
     */
    @ProvidePresenter
    fun provideSearchCitiesPresenter(): SearchCitiesPresenter = SearchCitiesPresenter(
        (intent.getSerializableExtra(EXTRA_FILTER) as Filter?)!!,
        intent.getBooleanExtra(EXTRA_JUDGE, false))

    private lateinit var mCitiesAdapter: CitiesAdapter

    /**
     * The adapter is created and given this activity as its callback before it is attached, so row
     * clicks reach the presenter from the first bind onward.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_city)
        mCitiesAdapter = CitiesAdapter()
        mCitiesAdapter.setCallback(this)
        mRecyclerView.setAdapter(mCitiesAdapter)
    }

    override fun setCitiesList(list: List<City>, filter: Filter) {
        mCitiesAdapter.setList(list, filter)
    }

    override fun setFilter(filter: Filter, notifyData: Boolean) {
        mCitiesAdapter.setFilter(filter, notifyData)
    }

    override fun setNeedHeader(needHeader: Boolean) {
        mCitiesAdapter.setNeedHeader(needHeader)
    }

    override fun notifyAllBesidesHeader(filter: Filter) {
        mCitiesAdapter.notifyAllBesidesHeader(filter)
    }

    override fun notifyHeader(filter: Filter) {
        mCitiesAdapter.notifyHeader(filter)
    }

    override fun onSearchClosed() {
        mSearchCitiesPresenter.onSearchClosed()
    }

    override fun onSearchTermChanged(term: String) {
        mSearchCitiesPresenter.searchCities(term)
    }

    override fun onActionSearchClicked() {
        mSearchCitiesPresenter.onActionSearchClicked()
    }

    override fun onHeaderClicked() {
        mSearchCitiesPresenter.onHeaderClicked()
    }

    /**
     * A null city from the adapter throws here rather than reaching the presenter.
     */
    override fun onCityClicked(city: City?) {
        mSearchCitiesPresenter.onCityClicked(city!!)
    }

    /**
     * Only one id is bound, so the when has a single branch. Other ids fall through and are
     * ignored.
     */
    @OnClick(R.id.button_show_tournaments)
    fun onClick(view: View) {
        when (view.id) {
            R.id.button_show_tournaments -> mSearchCitiesPresenter.onShowTournamentClicked()
        }
    }

    override fun needShowBackButton(): Boolean {
        return true
    }

    /**
     * super is not called, so the default finish is skipped. Leaving the screen depends on what
     * the presenter does with the back press.
     */
    override fun onBackPressed() {
        mSearchCitiesPresenter.onBackPressed()
    }

    companion object {

        private val EXTRA_FILTER = "filter"
        private val EXTRA_JUDGE = "judge"

        /**
         * The filter is stored as a Serializable extra under the same key that
         * provideSearchCitiesPresenter reads.
         */
        fun createIntent(context: Context?, filter: Filter, isJudgeMode: Boolean): Intent {
            val intent = Intent(context, SearchCitiesActivity::class.java)
            intent.putExtra(EXTRA_FILTER, filter)
            intent.putExtra(EXTRA_JUDGE, isJudgeMode)
            return intent
        }
    }
}
