/*
 * Loads the saved filter for the filter screen. If none is saved, it builds one from the country
 * of the device location. It keeps the view's list, empty hint and tournament count in step with
 * that filter. Control runs from requestFilter to requestTournaments when a stored filter exists.
 * Otherwise it runs requestCountries, then createFilter, then requestTournaments and updateFilter.
 * The steps share one mutable filter, which is also handed to the search screens, and every
 * subscription is tied to compositeDisposable.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.filter

import android.location.Geocoder
import android.util.Log

import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.data.DataRepository
import com.pelvera.scoreinpocket.data.DisposingObserver
import com.pelvera.scoreinpocket.model.Country
import com.pelvera.scoreinpocket.model.Error
import com.pelvera.scoreinpocket.model.Filter
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.model.geo_location.Location
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter

import java.io.IOException
import java.util.Locale

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class FilterPresenter(private val currentLocation: Location?, private val isJudgeMode: Boolean): BasePresenter<FilterView>() {

    @Inject
    lateinit var dataRepository: DataRepository

    @Inject
    lateinit var geocoder: Geocoder

    /**
     * Starts as an empty Filter and is replaced by the stored one in requestFilter. After that,
     * clean, reset and createFilter change it in place.
     */
    private var filter: Filter = Filter()

    /**
     * Injection runs in init because dataRepository and geocoder are lateinit and are first used
     * in onFirstViewAttach.
     */
    init {
        ScoreBoardApplication.appComponent.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        requestFilter()
    }

    fun onCountryClicked() {
        viewState.showSelectCountryActivity(filter, isJudgeMode)
    }

    fun onCitiesClicked() {
        viewState.showSelectCitiesActivity(filter, isJudgeMode)
    }

    /**
     * Clears only the cities and keeps the country. It then redraws the list and saves the result.
     */
    fun onCleanClicked() {
        filter.citiesList = null
        viewState.setAdapterList(listOf(filter))
        updateFilter()
    }

    private fun requestFilter() {
        viewState.showProgressDialog()
        dataRepository.getFilterObservable()
                .subscribe(object: DisposingObserver<Filter>(compositeDisposable){

                    override fun onNext(responseFilter: Filter) {
                        // No saved filter exists, so the count is zero and the progress dialog
                        // stays up. createFilter, or the error path in requestCountries, hides it.
                        if (responseFilter.isNullFilter) {
                            viewState.setTournamentsAmount(0)
                            requestCountries()
                        } else {
                            filter = responseFilter
                            viewState.hideProgressDialog()
                            viewState.setAdapterList(listOf(filter))
                            viewState.setEmptyFilerInfoState(false)
                            requestTournaments(filter)
                        }
                    }

                    override fun onError(error: Error) {
                        showErrorMessage(error)
                        viewState.setTournamentsAmount(0)
                        showErrorReceiveData()
                    }
                })
    }

    private fun requestCountries() {
        // The device language code, for example "en", selects the language of the country names.
        val local = Locale.getDefault().language
        dataRepository.getCountriesObservable(local)
                .subscribe(object: DisposingObserver<List<Country>>(compositeDisposable){

                    override fun onNext(countries: List<Country>) {
                        createFilter(countries)
                    }

                    override fun onError(error: Error) {
                        showErrorMessage(error)
                        showErrorReceiveData()
                    }
                })
    }

    private fun showErrorReceiveData() {
        viewState.hideProgressDialog()
    }

    // Picks the country of the current location as the default filter
    private fun createFilter(countriesList: List<Country>) {
        viewState.hideProgressDialog()
        if (currentLocation != null) {
            try {
                // Asks for at most one address and uses its country name.
                val addressList = geocoder.getFromLocation(currentLocation.latitude, currentLocation.longitude, 1)
                if (addressList != null && addressList.isNotEmpty() && countriesList.isNotEmpty()) {

                    for (country in countriesList) {
                        // The match ignores case, so an address country of "germany" matches a
                        // country named "Germany".
                        if (country.name.equals(addressList[0].countryName, true)) {
                            filter.country = country
                            viewState.setEmptyFilerInfoState(false)
                            viewState.setAdapterList(listOf(filter))
                            requestTournaments(filter)
                            updateFilter()
                            subscribeToServer(dataRepository, filter.country!!.placeId!!)
                            // Returning here skips the fallback below, so the empty-filter hint
                            // stays hidden.
                            return
                        }
                    }
                }

            } catch (exception: IOException) {
                viewState.setEmptyFilerInfoState(true)
                Log.e(TAG, exception.message!!)
            }
        }
        // Reached when there is no location, no address, no matching country, or after an
        // IOException. The hint shown here prompts the user to pick a country.
        viewState.setEmptyFilerInfoState(true)
    }

    /**
     * Only the size of the result is used, as the count on the button.
     */
    private fun requestTournaments(filter: Filter) {
        dataRepository.getTournamentsObservable(filter, Locale.getDefault().language)
                .subscribe(object: DisposingObserver<List<Tournament>>(compositeDisposable){

                    override fun onNext(tournaments: List<Tournament>) {
                        viewState.setTournamentsAmount(tournaments.size)
                    }

                    override fun onError(error: Error) {
                        showErrorMessage(error)
                        viewState.setTournamentsAmount(0)
                    }
                })
    }

    /**
     * Saves the current filter, then asks the view to close the screen.
     */
    fun onShowTournamentClicked() {
        updateFilter()
        viewState.finishActivity()
    }

    private fun updateFilter() {
        dataRepository.createOrUpdateFilter(filter)
                .subscribe(DisposingObserver.DefaultDisposingObserver(compositeDisposable))
    }

    /**
     * Derives the country again from the location. The country is replaced only on a match;
     * otherwise the previous country stays and the empty hint is shown.
     */
    fun onResetClicked() {
        requestCountries()
        filter.citiesList = null
    }

    companion object {

        private const val TAG = "FilterPresenter"
    }
}
