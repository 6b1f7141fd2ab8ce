/*
 * Loads countries for the search screen, narrows them by search term, and records the user's
 * choice in the shared Filter. On first attach it fetches all countries for the device language,
 * sorts them, and keeps them in mFullCountryList. It shows them, marking the filter's country if
 * one is set. Choosing a different country resets the filter's cities, calls subscribeToServer
 * with its placeId, and requests tournaments. Whether that result is empty is kept in
 * mNotTournaments and passed to the base presenter's show-tournaments and back handling.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.search_country

import android.text.TextUtils

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.data.DisposingObserver
import com.pelvera.scoreinpocket.model.Country
import com.pelvera.scoreinpocket.model.Error
import com.pelvera.scoreinpocket.model.Filter
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseSearchPresenter

import io.reactivex.Observable

import java.util.Collections
import java.util.Locale

import moxy.InjectViewState

@InjectViewState
class SearchCountryPresenter constructor(
        private val mFilter: Filter,
        isJudgeMode: Boolean
) : BaseSearchPresenter<SearchCountryView>(isJudgeMode, mFilter) {

    /**
     * Stays null until the first countries response arrives. clearView leaves the list as it is while it is null.
     */
    private var mFullCountryList: List<Country>? = null
    /**
     * Starts true, so until a tournament response arrives the show-tournaments and back actions
     * are told there are no tournaments.
     */
    private var mNotTournaments: Boolean = true

    init {
        ScoreBoardApplication.appComponent.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        requestCountries()
    }

    private fun requestCountries() {
        val observable: Observable<List<Country>> = dataRepository.getCountriesObservable(Locale.getDefault().language)
        observable.subscribe(object : DisposingObserver<List<Country>>(compositeDisposable) {
            override fun onNext(countriesList: List<Country>) {
                // Collections.sort works in place, so the list must be mutable and Country
                // comparable. This sorted list is what clearView later restores.
                Collections.sort(countriesList)
                mFullCountryList = countriesList
                if (mFilter.isNullFilter) {
                    viewState.setCountriesList(mFullCountryList!!)
                    viewState.setTournamentsAmount(0)
                } else {
                    // Outside the null filter, the filter must already hold a country, or the !!
                    // throws.
                    viewState.setCountriesList(mFullCountryList!!, mFilter.country!!)
                    requestTournaments(mFilter)
                }
            }

            override fun onError(error: Error) {
                showErrorMessage(error)
            }
        })

    }

    fun searchCountries(query: String) {
        // A blank term such as "  " trims to empty, so the full list is restored instead of
        // querying the repository.
        if (TextUtils.isEmpty(query.trim { it <= ' ' })) {
            clearView()
        } else {
            val observable: Observable<List<Country>> = dataRepository.getSearchCountryObservable(query)
            observable.subscribe(object : DisposingObserver<List<Country>>(compositeDisposable) {
                override fun onNext(countries: List<Country>) {
                    Collections.sort(countries)
                    if (countries.isEmpty()) {
                        viewState.showNotFoundObject(R.string.countries_not_found)
                        viewState.hideTournamentButton()
                    } else {
                        viewState.hideNotFoundObject()
                        if (mFilter.isNullFilter) viewState.setTournamentsAmount(0) else requestTournaments(mFilter)
                    }
                    // The result is shown even when empty, which empties the list behind the
                    // not-found message.
                    setCountriesList(countries)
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

    override fun clearView() {
        super.clearView()
        mFullCountryList?.let { setCountriesList(it) }
    }

    // With no country chosen yet, no row is marked as selected
    private fun setCountriesList(list: List<Country>) {
        if (mFilter.isNullFilter) viewState.setCountriesList(list) else viewState.setCountriesList(list, mFilter.country!!)
    }

    fun onCountryClicked(country: Country) {
        // Clicking the current country again changes nothing. A new country switches the filter to
        // all cities and drops its city list before the tournament request reads the filter.
        if (mFilter.isNullFilter || mFilter.country != country) {
            mFilter.country = country
            mFilter.isAllCitySelected = true
            mFilter.citiesList = null
            subscribeToServer(dataRepository, mFilter.country!!.placeId!!)
            requestTournaments(mFilter)
            viewState.setSelectedCountry(country)
        }
    }

    private fun requestTournaments(filter: Filter) {
        val observable: Observable<List<Tournament>> = dataRepository.getTournamentsObservable(filter, Locale.getDefault().language)
        observable.subscribe(object : DisposingObserver<List<Tournament>>(compositeDisposable) {
            override fun onNext(list: List<Tournament>) {
                viewState.setTournamentsAmount(list.size)
                mNotTournaments = list.isEmpty()
            }

            override fun onError(error: Error) {
                showErrorMessage(error)
                // On failure the count shows zero and the flag is set as if there were no
                // tournaments.
                viewState.setTournamentsAmount(0)
                mNotTournaments = true
            }
        })
    }

    fun onShowTournamentClicked() {
        // Passes the no-tournaments flag and the label_need_choose_country message id on to the
        // base presenter.
        onShowTournamentClicked(mNotTournaments, R.string.label_need_choose_country)
    }

    fun onBackPressed() {
        onBackPressed(mNotTournaments, R.string.label_need_choose_country)
    }

}
