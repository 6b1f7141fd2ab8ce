/*
 * Presenter for city selection. It edits the Filter it is given in place, so the filter's city
 * list and its all-selected flag are the shared selection state. On first attach it loads the
 * country's cities into a sorted full list and refreshes the tournament count. Searches show a
 * filtered list with no header, and clearing the search restores the full list. Every change to
 * the selection triggers a new tournament request, and the result decides how the show-tournaments
 * button and back press behave.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.search_cities

import android.text.TextUtils
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.data.DataRepository
import com.pelvera.scoreinpocket.data.DisposingObserver
import com.pelvera.scoreinpocket.model.City
import com.pelvera.scoreinpocket.model.Error
import com.pelvera.scoreinpocket.model.Filter
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseSearchPresenter
import java.util.Collections
import java.util.Locale
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class SearchCitiesPresenter(private val mFilter: Filter,
                                       isJudgeMode: Boolean
) : BaseSearchPresenter<SearchCitiesView>(isJudgeMode, mFilter) {

    /**
     * Injected in init, so it is set before onFirstViewAttach makes its first request.
     */
    @Inject
    lateinit var mDataRepository: DataRepository

    /**
     * True when the last tournament request returned an empty list or failed. It is passed to the
     * base class handlers for the button and back press.
     */
    private var mNotTournaments: Boolean = false
    /**
     * Sorted list of every city in the country, and the reference for "all selected". It stays
     * empty until the first load succeeds.
     */
    private var mFullCityList: MutableList<City> = mutableListOf()

    init {
        ScoreBoardApplication.appComponent.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        requestCities()
        requestTournaments(mFilter)
    }

    private fun requestCities() {
        // Requires the filter to hold a country with a placeId; otherwise `!!` throws.
        val countryId = mFilter.country!!.placeId
        val language = Locale.getDefault().language
        val citiesObservable = mDataRepository.getCitiesObservable(countryId!!, language)
        citiesObservable.subscribe(object : DisposingObserver<List<City>>(compositeDisposable) {
            override fun onNext(value: List<City>) {
                // The emitted list object itself is kept and sorted in place, which requires City
                // to be Comparable.
                mFullCityList = value as ArrayList<City>
                Collections.sort(mFullCityList)
                viewState.setNeedHeader(true)
                // A preselected filter keeps its cities, and only the flag is recomputed. For
                // example, full list [A,B,C] with the filter holding [A,C] gives false. An empty
                // or null list means nothing was chosen, so every city is selected by default.
                if (mFilter.citiesList != null && !mFilter.citiesList!!.isEmpty()) {
                    mFilter.isAllCitySelected = isAllCitiesInFilter(mFilter)
                    viewState.setCitiesList(mFullCityList, mFilter)
                    return
                }

                mFilter.isAllCitySelected = true
                mFilter.citiesList = ArrayList(mFullCityList)

                viewState.setCitiesList(mFullCityList, mFilter)
            }

            override fun onError(error: Error) {
                showErrorMessage(error)
            }
        })
    }

    fun searchCities(query: String) {
        // Characters at or below space are trimmed. A blank term restores the full list instead of
        // querying.
        val cityName = query.trim { it <= ' ' }
        if (TextUtils.isEmpty(cityName)) {
            clearView()
        } else {
            val countryId = mFilter.country!!.placeId
            val searchCitiesObservable = mDataRepository.getSearchCitiesObservable(countryId!!, query)
            searchCitiesObservable.subscribe(object : DisposingObserver<List<City>>(compositeDisposable) {
                override fun onNext(value: List<City>) {
                    Collections.sort(value)
                    // No header is shown on search results, so select-all applies only to the full
                    // list.
                    viewState.setNeedHeader(false)
                    viewState.setCitiesList(value, mFilter)
                    // An empty result shows the not-found message and hides the button. Otherwise
                    // the tournament count is refreshed.
                    if (value.isEmpty()) {
                        viewState.showNotFoundObject(R.string.cities_not_found)
                        viewState.hideTournamentButton()
                    } else {
                        viewState.hideNotFoundObject()
                        requestTournaments(mFilter)
                    }
                }

                override fun onError(error: Error) {
                    showErrorMessage(error)
                }
            })
        }
    }

    override fun onSearchClosed() {
        super.onSearchClosed()
        clearView()
    }

    /**
     * Brings back the header and the full sorted list, with the current selection.
     */
    override fun clearView() {
        super.clearView()
        viewState.setNeedHeader(true)
        viewState.setCitiesList(mFullCityList, mFilter)
    }

    /**
     * The header toggles between no cities and all cities. The list is replaced with a copy, so
     * later edits do not touch mFullCityList.
     */
    fun onHeaderClicked() {
        if (mFilter.isAllCitySelected) {
            mFilter.isAllCitySelected = false
            mFilter.citiesList = ArrayList()
        } else {
            mFilter.isAllCitySelected = true
            mFilter.citiesList = ArrayList(mFullCityList)
        }
        viewState.notifyAllBesidesHeader(mFilter)
        requestTournaments(mFilter)
    }

    /**
     * When all cities are selected, tapping one leaves every other city selected. For example, all
     * of [A,B,C] selected and B tapped gives [A,C] with the flag false. Otherwise the tapped city
     * is toggled in the existing list.
     */
    fun onCityClicked(city: City) {
        var cityList: MutableList<City>?
        if (mFilter.isAllCitySelected) {
            mFilter.isAllCitySelected = false
            cityList = ArrayList(mFullCityList)
            cityList.remove(city)
            mFilter.citiesList = cityList
            viewState.notifyHeader(mFilter)
        } else {
            cityList = mFilter.citiesList
            if (cityList == null || cityList.isEmpty()) {
                cityList = ArrayList()
                cityList.add(city)
                mFilter.citiesList = cityList
            } else {
                if (cityList.contains(city)) {
                    cityList.remove(city)
                    mFilter.citiesList = cityList
                } else {
                    mFilter.citiesList!!.add(city)
                }
            }
            // Only a switch to all-selected redraws the header. Other changes update the adapter's
            // filter without a data notification.
            if (isAllCitiesInFilter(mFilter)) {
                mFilter.isAllCitySelected = true
                viewState.notifyHeader(mFilter)
            } else {
                mFilter.isAllCitySelected = false
                viewState.setFilter(mFilter, false)
            }
        }

        requestTournaments(mFilter)
    }

    /**
     * Returns true only if every city of the full list is in the filter. This is vacuously true
     * while the full list is empty. citiesList must be non-null, or `!!` throws.
     */
    private fun isAllCitiesInFilter(filter: Filter): Boolean {
        for (city in mFullCityList) {
            if (!filter.citiesList!!.contains(city)) {
                return false
            }
        }
        return true
    }

    private fun requestTournaments(filter: Filter) {
        val language = Locale.getDefault().language
        val tournamentsObservable = mDataRepository.getTournamentsObservable(filter, language)
        tournamentsObservable.subscribe(object : DisposingObserver<List<@kotlin.jvm.JvmSuppressWildcards Tournament>>(compositeDisposable) {
            override fun onNext(value: List<Tournament>) {
                viewState.setTournamentsAmount(value.size)
                mNotTournaments = value.isEmpty()
            }

            // A failed request counts as having no tournaments, so the count shown falls to 0.
            override fun onError(error: Error) {
                showErrorMessage(error)
                viewState.setTournamentsAmount(0)
                mNotTournaments = true
            }
        })
    }

    fun onShowTournamentClicked() {
        // The message asks the user to choose cities when no tournaments match.
        onShowTournamentClicked(mNotTournaments, R.string.choose_cities_first)
    }

    fun onBackPressed() {
        onBackPressed(mNotTournaments, R.string.label_need_choose_country)
    }
}
