/*
 * Drives a tournament list screen by loading a saved filter, building one from the device's
 * country when none exists, and then fetching and showing tournaments for that filter.
 * onFirstViewAttach starts the chain requestFilter, then either requestTournaments or
 * requestCountries followed by createFilter. The shared fields tournamentList, filter and
 * currentLocation let later events reuse earlier results: refreshes, location fixes and live
 * MatchClient updates all work on the cached list. In judge mode, tapping a tournament needs
 * either a stored creator password or a server-checked password before the matches screen opens.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.tournaments

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.data.DataRepository
import com.pelvera.scoreinpocket.data.DisposingObserver
import com.pelvera.scoreinpocket.data.preferences.Preferences
import com.pelvera.scoreinpocket.delegates.MatchClient
import com.pelvera.scoreinpocket.model.Country
import com.pelvera.scoreinpocket.model.Filter
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.PasswordMatch
import com.pelvera.scoreinpocket.model.PasswordVerify
import com.pelvera.scoreinpocket.model.RefereeState
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.model.TournamentState
import com.pelvera.scoreinpocket.model.geo_location.Location
import com.pelvera.scoreinpocket.providers.country_code.CountryCodeProvider
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter
import com.pelvera.scoreinpocket.ui_mvp.adapters.EmptyCityComparator
import com.pelvera.scoreinpocket.utils.LocationUtils
import com.pelvera.scoreinpocket.utils.ObjectUtils

import java.util.ArrayList
import java.util.Collections
import java.util.Locale

import javax.inject.Inject

import moxy.InjectViewState

/**
 * isJudgeMode decides whether a tap needs a password and whether the toolbar shows the country
 * name; isCreationMode is only passed on to showMatchesActivity.
 */
@InjectViewState
class TournamentsPresenter(private val isJudgeMode: Boolean, private val isCreationMode: Boolean) :
  BasePresenter<TournamentsView>(), MatchClient.Callback {

  @Inject
  lateinit var matchClient: MatchClient

  @Inject
  lateinit var dataRepository: DataRepository

  @Inject
  lateinit var preferences: Preferences

  @Inject
  lateinit var countryCodeProvider: CountryCodeProvider

  /**
   * Stays null until a non-empty tournament result arrives; its indices are the positions sent to
   * updateTournament, so it must match the order the view was given.
   */
  private var tournamentList: MutableList<Tournament>? = null

  private var currentLocation: Location? = null

  /**
   * Set on every tap and read after the password dialog, so onPasswordConfirmClicked needs a tap
   * to have happened first or it throws.
   */
  private var lastClickedTournament: Tournament? = null

  /**
   * True while the stored filter is being looked up, so that onRefresh does not start a second
   * lookup chain at the same time.
   */
  private var filterSearched: Boolean = false

  /**
   * Once set, onRefresh reloads tournaments directly; while null it goes back to the country
   * lookup.
   */
  private var filter: Filter? = null

  /**
   * Injection runs in the constructor, so the lateinit fields are set before any Moxy callback
   * uses them.
   */
  init {
    ScoreBoardApplication.appComponent.inject(this)
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    viewState.requestLastKnownLocation()
    viewState.setToolbarTitle(R.string.choose_tournament)
    requestFilter()
  }

  /**
   * Turns the refresh indicator on; the tournament and error paths further along are what turn it
   * off again.
   */
  private fun requestFilter() {
    filterSearched = true
    viewState.setSwipeRefreshingState(true)
    dataRepository.getFilterObservable()
      .subscribe(object : DisposingObserver<Filter>(compositeDisposable) {
        override fun onNext(filter: Filter) {
          // A null filter means none is saved yet, so one is built from the country list and the
          // device's country code.
          if (filter.isNullFilter) {
            requestCountries()
          } else {
            this@TournamentsPresenter.filter = filter
            requestTournaments(filter)
          }
          filterSearched = false
        }

        override fun onError(error: com.pelvera.scoreinpocket.model.Error) {
          showErrorMessage(error)
          filterSearched = false
          viewState.setSwipeRefreshingState(false)
          viewState.setNothingFindInfoState(true)
        }
      })
  }

  private fun requestCountries() {
    val language: String = Locale.getDefault().language
    dataRepository.getCountriesObservable(language)
      .subscribe(object : DisposingObserver<List<Country>>(compositeDisposable) {
        override fun onNext(value: List<Country>) {
          createFilter(value)
        }

        override fun onError(error: com.pelvera.scoreinpocket.model.Error) {
          showErrorMessage(error)
          viewState.setSwipeRefreshingState(false)
          viewState.setNothingFindInfoState(true)
        }
      })
  }

  /**
   * Only the first country whose placeId equals the code, ignoring case, becomes the filter; a
   * null code matches none. With countries [A, B] and the code matching B, A turns refreshing off
   * and shows the empty state, then B clears the empty state and saves the new filter.
   */
  private fun createFilter(countries: List<Country>) {
    countryCodeProvider.requestCountryCode(object : CountryCodeProvider.Callback {
      override fun onReceiveCountryCode(success: Boolean, countryCode: String?) {
        if (!ObjectUtils.isEmpty(countries)) {
          for (country in countries) {
            if (country.placeId?.equals(countryCode, true) == true) {
              filter = Filter().apply { this.country = country }
              viewState.setNothingFindInfoState(false)
              dataRepository.createOrUpdateFilter(filter!!)
                .subscribe(DisposingObserver.DefaultDisposingObserver(compositeDisposable))
              break
            } else {
              viewState.setSwipeRefreshingState(false)
              viewState.setNothingFindInfoState(true)
            }
          }
        } else {
          viewState.setSwipeRefreshingState(false)
          viewState.setNothingFindInfoState(true)
        }
      }
    })
  }

  /**
   * The emitted list is sorted in place with the shared comparator and then copied, so later
   * distance and count updates change the presenter's own copy.
   */
  private fun requestTournaments(filter: Filter) {
    val language = Locale.getDefault().language
    dataRepository.getTournamentsObservable(filter, language)
      .subscribe(object : DisposingObserver<List<Tournament>>(compositeDisposable) {
        override fun onNext(value: List<Tournament>) {
          if (value.isNotEmpty()) {
            Collections.sort(value, sEmptyCityComparator)
            tournamentList = ArrayList(value)
            // Distances are filled in only if a location fix arrived before the list did;
            // otherwise onLocationChanged fills them in later.
            if (currentLocation != null) {
              updateDistance()
            }
            viewState.setNothingFindInfoState(false)
            viewState.setTournamentList(tournamentList!!)
            // The title comes from the first tournament after sorting and throws if its
            // countryName is null.
            if (!isJudgeMode) viewState.setToolbarTitle(tournamentList!![0].countryName!!)
          } else {
            viewState.setNothingFindInfoState(true)
          }
          viewState.setSwipeRefreshingState(false)
        }

        override fun onError(error: com.pelvera.scoreinpocket.model.Error) {
          showErrorMessage(error)
          viewState.setSwipeRefreshingState(false)
          viewState.setNothingFindInfoState(true)
        }
      })
  }

  /**
   * The location is kept even when no list exists yet, so requestTournaments can use it once
   * tournaments arrive.
   */
  fun onLocationChanged(latitude: Double, longitude: Double) {
    currentLocation = Location(latitude, longitude)
    if (tournamentList != null && tournamentList!!.isNotEmpty()) {
      updateDistance()
      viewState.setTournamentList(tournamentList!!)
    }
  }

  /**
   * Requires currentLocation and every tournament's location to be non-null; distances are written
   * into the cached objects.
   */
  private fun updateDistance() {
    for (tournament in tournamentList!!) {
      tournament.distance =
        LocationUtils.getDistanceInMeters(currentLocation!!, tournament.location!!)
    }
  }

  /**
   * Ignored while the filter lookup is still pending.
   */
  fun onRefresh() {
    if (filterSearched) return
    if (filter != null) {
      requestTournaments(filter!!)
    } else {
      requestCountries()
    }
  }

  fun onFilterClicked() {
    viewState.showFilterActivity(currentLocation, isJudgeMode)
  }

  fun onTournamentClicked(tournament: Tournament) {
    lastClickedTournament = tournament
    if (isJudgeMode) {
      // Creators reuse the password saved on the device and skip the dialog.
      if (preferences.isUserTournamentCreator(tournament.id!!)) {
        tournament.password = preferences.getTournamentPassword(tournament.id!!)
        viewState.showMatchesActivity(lastClickedTournament!!, isJudgeMode, isCreationMode)
      } else {
        viewState.showPasswordDialog(tournament.name!!, 5)
      }
    } else {
      viewState.showMatchesActivity(tournament, isJudgeMode, isCreationMode)
    }
  }

  fun onPasswordConfirmClicked(password: String) {
    viewState.hidePasswordDialog()
    // Throws if no tournament was tapped first or if the tapped one has no id.
    checkPassword(lastClickedTournament!!.id!!, password)
  }

  private fun checkPassword(tournamentId: String, password: String) {
    viewState.showProgressDialog()
    val verify = PasswordVerify(tournamentId, password)
    dataRepository.checkPassword(verify)
      .subscribe(object : DisposingObserver<PasswordMatch>(compositeDisposable) {
        override fun onNext(value: PasswordMatch) {
          viewState.hideProgressDialog()
          if (value.isMatch) {
            // The verified password is kept on the tournament, so the matches screen gets it
            // together with the tournament.
            lastClickedTournament!!.password = password
            viewState.showMatchesActivity(lastClickedTournament!!, isJudgeMode, isCreationMode)
          } else {
            viewState.showMessage(R.string.error_password_missmatch) { viewState.hideMessage() }
          }
        }

        override fun onError(error: com.pelvera.scoreinpocket.model.Error) {
          showErrorMessage(error)
          viewState.hideProgressDialog()
        }
      })
  }

  fun onPasswordDialogCancel() {
    viewState.hidePasswordDialog()
  }

  /**
   * Matches ids ignoring case and patches only the counts in place. If the list holds ids "a" and
   * "b" and the update is for "B", index 1 is updated; an unknown id triggers a full refresh
   * instead. With no cached list, updates are ignored.
   */
  override fun onTournamentUpdated(tournamentState: TournamentState) {
    if (tournamentList != null && tournamentList!!.isNotEmpty()) {
      var wasUpdate = false
      for (i in 0 until tournamentList!!.size) {
        val tournament = tournamentList!![i]
        if (tournament.id.equals(tournamentState.tournamentId, true)) {
          tournament.playMatchesAmount = tournamentState.onlineCount
          tournament.totalMatchesAmount = tournamentState.totalCount
          viewState.updateTournament(tournament, i)
          wasUpdate = true
          break
        }
      }
      if (!wasUpdate) {
        onRefresh()
      }
    }
  }

  /**
   * Any match change reloads the whole list, because counts cannot be patched from a single match.
   */
  override fun onMatchUpdated(match: Match) {
    onRefresh()
  }

  override fun onCheckReferee(refereeState: RefereeState) {
    //STUB
  }

  /**
   * Live updates are received only while a view is attached, and detachView removes the callback
   * again.
   */
  override fun attachView(view: TournamentsView) {
    super.attachView(view)
    matchClient.addCallback(this)
  }

  override fun detachView(view: TournamentsView) {
    super.detachView(view)
    matchClient.removeCallback(this)
  }

  companion object {
    /**
     * A single comparator instance is shared by every presenter.
     */
    private val sEmptyCityComparator = EmptyCityComparator()
  }
}
