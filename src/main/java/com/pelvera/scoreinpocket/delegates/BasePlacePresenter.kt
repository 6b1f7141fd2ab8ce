/*
 * Decides when a new game can be opened at a known place. Location fixes only mark the stored
 * place outdated. onCreateClicked then either opens the game screen at once, or asks the
 * repository for address details of the last fix while a ten-second timer runs behind a progress
 * dialog. The placeSearching flag lets only the first call to checkCurrentPlace, from either the
 * response or the timer, end the search.
 */
package com.pelvera.scoreinpocket.delegates

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.data.DataRepository
import com.pelvera.scoreinpocket.data.DisposingObserver
import com.pelvera.scoreinpocket.model.Error
import com.pelvera.scoreinpocket.model.Place
import com.pelvera.scoreinpocket.model.geo_location.FullLocationInfo
import com.pelvera.scoreinpocket.model.geo_location.Location
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

open class BasePlacePresenter<VIEW : BaseView> : BasePresenter<VIEW>() {

    @Inject
    lateinit var dataRepository: DataRepository

    companion object {
        private const val MAX_SEARCH_POSITION_TIME = 10
    }

    private val place = Place()
    private var placeSearching: Boolean = false
    private var location: Location? = null

    fun onCreateClicked() {
        // A place counts as usable only when it holds data and no differing fix has arrived since
        // it was resolved.
        if (!place.isEmptyPlace && !place.isOutdated) {
            viewState.showNewGameActivity(place)
        } else {
            // This runs before placeSearching is set, so with no fix yet it returns at once, and
            // the timer alone ends the search ten seconds later.
            requestLocation()
            startDelayPlaceCheck()
        }
    }

    private fun startDelayPlaceCheck() {
        placeSearching = true
        viewState.showProgressDialog()
        Observable.timer(MAX_SEARCH_POSITION_TIME.toLong(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposingObserver<Long>(compositeDisposable) {
                    override fun onNext(value: Long) {
                        checkCurrentPlace()
                    }

                    override fun onError(e: Error) {
                        viewState.apply {
                            showMessage(e.message) { hideMessage() }
                        }
                        checkCurrentPlace()
                    }
                })
    }

    private fun checkCurrentPlace() {
        if (!placeSearching) return
        placeSearching = false
        viewState.hideProgressDialog()
        // This checks only for emptiness, so when the timer fires with an outdated but non-empty
        // place, the older address still opens the game.
        if (place.isEmptyPlace) {
            viewState.showMessage(R.string.error_position) { viewState.hideMessage() }
        } else {
            viewState.showNewGameActivity(place)
        }
    }

    fun onLocationChanged(location: Location) {
        // Any fix not equal to the stored one, including the first, marks the place outdated. The
        // place itself is refreshed only when the user next creates a game.
        if (this.location == null || this.location != location) {
            place.isOutdated = true
        }
        this.location = location
    }

    private fun onRequestPlaceSuccess(locations: List<FullLocationInfo>) {
        for (fullLocationInfo in locations) {
            // Only the first entry with a placeId is used. If no entry has one, place keeps its
            // previous data and isOutdated stays unchanged.
            if (fullLocationInfo.placeId == null) continue
            place.description = fullLocationInfo.address
            place.placeId = fullLocationInfo.placeId
            place.isOutdated = false
            if (placeSearching) checkCurrentPlace()
            break
        }
    }

    private fun requestLocation() {
        if (location == null) return

        try {
            val location = location!!
            val language = Locale.getDefault().language
            dataRepository.getFullLocationInfoObservable(location, language)
                    .subscribe(object : DisposingObserver<List<FullLocationInfo>>(compositeDisposable) {
                        override fun onNext(value: List<FullLocationInfo>) {
                            onRequestPlaceSuccess(value)
                            checkCurrentPlace()
                        }

                        override fun onError(error: Error) {
                            showErrorMessage(error)
                            // Clearing the flag makes the pending timer's checkCurrentPlace return
                            // without doing anything, so only this error message is shown.
                            placeSearching = false
                            viewState.hideProgressDialog()
                        }
                    })
        } catch (e: Exception) {
            // Covers exceptions thrown while building or subscribing. Errors emitted by the
            // observable go to onError instead.
            viewState.showMessage(R.string.error_position) { viewState.hideMessage() }
            checkCurrentPlace()
            e.printStackTrace()
        }

    }

}
