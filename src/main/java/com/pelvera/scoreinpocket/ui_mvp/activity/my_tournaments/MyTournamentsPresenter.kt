/*
 * Drives the screen that lists the user's tournaments. On the first view attach it asks the view
 * for a location and loads the stored filter. If that filter is a null filter, it builds one from
 * the country list and the device country code. Otherwise it loads the tournaments matching the
 * filter, sorts them, adds distances when a location is known, and pushes them to the view. While
 * a view is attached, MatchClient callbacks either refresh the whole list or patch one row through
 * the shared tournamentList.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.my_tournaments

import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.data.DisposingObserver
import com.pelvera.scoreinpocket.data.UserManager
import com.pelvera.scoreinpocket.data.preferences.Preferences
import com.pelvera.scoreinpocket.delegates.BasePlacePresenter
import com.pelvera.scoreinpocket.delegates.MatchClient
import com.pelvera.scoreinpocket.model.Country
import com.pelvera.scoreinpocket.model.Error
import com.pelvera.scoreinpocket.model.Filter
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.RefereeState
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.model.TournamentState
import com.pelvera.scoreinpocket.model.geo_location.Location
import com.pelvera.scoreinpocket.providers.country_code.CountryCodeProvider
import com.pelvera.scoreinpocket.ui_mvp.adapters.EmptyCityComparator
import com.pelvera.scoreinpocket.utils.LocationUtils
import com.pelvera.scoreinpocket.utils.ObjectUtils
import moxy.InjectViewState
import java.util.Locale
import javax.inject.Inject

@InjectViewState
class MyTournamentsPresenter(
    private val isJudgeMode: Boolean,
    private val isCreationMode: Boolean
) : BasePlacePresenter<MyTournamentsView>(), MatchClient.Callback {

    companion object {
        /**
         * One comparator is shared by all instances and orders every non-empty list in
         * requestMyTournaments.
         */
        private val sEmptyCityComparator: Comparator<in Tournament> = EmptyCityComparator()
    }

    /**
     * Holds the sorted copy of the last non-empty load and stays null until then. An empty result
     * leaves the previous list in place. onTournamentUpdated and onLocationChanged read it.
     */
    private var tournamentList: List<Tournament>? = null
    /**
     * Set only from a non-null stored filter or by createFilter. While it is null, onRefresh does
     * nothing.
     */
    private var filter: Filter? = null
    /**
     * True from the start of requestFilter until its observer receives a value or an error.
     */
    private var filterSearched: Boolean = false
    private var lastClickedTournament: Tournament? = null
    /**
     * Stays null until the view reports a position. Until then no distances are computed.
     */
    private var currentLocation: Location? = null

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var matchClient: MatchClient

    @Inject
    lateinit var countryCodeProvider: CountryCodeProvider

    /**
     * Injection has to run before showEmptyState, which reads the lateinit userManager and would
     * throw if it were still unset.
     */
    init {
        ScoreBoardApplication.appComponent.inject(this)
        showEmptyState()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The location request and the filter request are independent. Whichever finishes last
        // triggers the distance update, either in requestMyTournaments or in onLocationChanged.
        viewState.requestLastKnownLocation()
        requestFilter()
    }

    private fun requestFilter() {
        filterSearched = true
        viewState.setSwipeRefreshingState(true)
        dataRepository.getFilterObservable()
            .subscribe(object : DisposingObserver<Filter>(compositeDisposable) {
                override fun onNext(filter: Filter) {
                    // A null filter means nothing is stored yet, so a default filter is built from
                    // the country list instead of loading tournaments.
                    if (filter.isNullFilter) {
                        requestCountries()
                    } else {
                        this@MyTournamentsPresenter.filter = filter
                        requestMyTournaments(filter)
                    }
                    filterSearched = false
                }

                override fun onError(error: Error) {
                    showErrorMessage(error, false)
                    filterSearched = false
                    viewState.setSwipeRefreshingState(false)
                    viewState.setNothingFindInfoState(true)
                }
            })
    }

    private fun requestCountries() {
        val language = Locale.getDefault().language
        dataRepository.getCountriesObservable(language)
            .subscribe(object : DisposingObserver<List<Country>>(compositeDisposable) {
                override fun onNext(value: List<Country>) {
                    createFilter(value)
                }

                override fun onError(error: Error) {
                    showErrorMessage(error, false)
                    viewState.setSwipeRefreshingState(false)
                    viewState.setNothingFindInfoState(true)
                }
            })
    }

    private fun createFilter(countries: List<Country>) {
        // Picks the country whose placeId equals the provider's code, ignoring case. A null
        // countryCode never matches, because equals returns false for null. The matching country
        // becomes the filter's only field, and the filter is saved through the repository.
        countryCodeProvider.requestCountryCode(object : CountryCodeProvider.Callback {
            override fun onReceiveCountryCode(success: Boolean, countryCode: String?) {
                if (ObjectUtils.isEmpty(countries)) {
                    viewState.setSwipeRefreshingState(false)
                    viewState.setNothingFindInfoState(true)
                } else {
                    for (country in countries) {
                        if (country.placeId != null && country.placeId!!.equals(countryCode, ignoreCase = true)) {
                            filter = Filter()
                            filter!!.country = country
                            viewState.setNothingFindInfoState(false)
                            dataRepository.createOrUpdateFilter(filter!!)
                                .subscribe(DisposingObserver.DefaultDisposingObserver(compositeDisposable))
                            return
                        }

                        viewState.setSwipeRefreshingState(false)
                        viewState.setNothingFindInfoState(true)
                    }
                }
            }
        })
    }

    private fun requestMyTournaments(filter: Filter) {
        val language = Locale.getDefault().language
        dataRepository.getMyTournamentsObservable(filter, language)
            .subscribe(object : DisposingObserver<List<Tournament>>(compositeDisposable) {
                override fun onNext(value: List<Tournament>) {
                    // An empty result only shows the nothing-found state and keeps the old list
                    // and its distances.
                    if (!value.isEmpty()) {
                        // The list is sorted in a mutable copy, so the emitted list itself is not
                        // reordered.
                        val tournamentList: MutableList<Tournament> = ArrayList(value)
                        tournamentList.sortWith(sEmptyCityComparator)
                        this@MyTournamentsPresenter.tournamentList = tournamentList
                        // Without a location the distances stay as they are until
                        // onLocationChanged supplies one.
                        if (currentLocation != null) {
                            updateDistance()
                        }
                        viewState.setNothingFindInfoState(false)
                        viewState.setTournamentList(tournamentList)
                    } else {
                        viewState.setNothingFindInfoState(true)
                    }
                    // The refresh spinner is cleared for both the empty and the non-empty result.
                    viewState.setSwipeRefreshingState(false)
                }

                override fun onError(error: Error) {
                    showErrorMessage(error, false)
                    viewState.setSwipeRefreshingState(false)
                    viewState.setNothingFindInfoState(true)
                }
            })
    }

    private fun showEmptyState() {
        // A missing token shows the nothing-found state immediately. Moxy's viewState queues this
        // call for views attached later.
        viewState.setNothingFindInfoState(!userManager.isToken)
    }

    /**
     * Logged-in users go straight to creation. Everyone else gets a dialog in which both buttons
     * hide the message, and only login opens the auth screen.
     */
    fun onNewGameClicked() {
        if (userManager.isToken) {
            onCreateClicked()
        } else {
            showLoginSuggestionDialog(
                { viewState.hideMessage(); viewState.showAuthActivity() },
                { viewState.hideMessage() })
        }
    }

    private fun showLoginSuggestionDialog(onLoginClicked: () -> Unit, onSkipClicked: () -> Unit) {
        viewState.showMessage(null,
                Text.from(R.string.message_start_dialog),
                Text.from(R.string.button_login),
                Text.from(R.string.button_skip),
                { onLoginClicked() },
                { onSkipClicked() })
    }

    /**
     * Any match change reloads the whole list with the current filter.
     */
    override fun onMatchUpdated(match: Match) {
        onRefresh()
    }

    /**
     * Looks up the tournament by id, ignoring case, and updates its counts in place and redraws
     * only row i. For example, a state for an id at index 2 updates item 2 without a reload. An id
     * that is not in the list forces a full refresh. A null or empty list is ignored.
     */
    override fun onTournamentUpdated(tournamentState: TournamentState) {
        tournamentList?.let {
            if (it.isEmpty()) {
                return
            }

            var needRefresh = true
            for (i in it.indices) {
                val tournament = it[i]
                if (tournament.id.equals(tournamentState.tournamentId, ignoreCase = true)) {
                    needRefresh = false
                    tournament.playMatchesAmount = tournamentState.onlineCount
                    tournament.totalMatchesAmount = tournamentState.totalCount
                    viewState.updateTournament(tournament, i)
                    break
                }
            }

            if (needRefresh) {
                onRefresh()
            }
        }
    }

    /**
     * The position is always stored. The list is recomputed and resent only when one is already
     * loaded and non-empty.
     */
    fun onLocationChanged(latitude: Double, longitude: Double) {
        currentLocation = Location(latitude, longitude)
        if (tournamentList != null && !tournamentList!!.isEmpty()) {
            updateDistance()
            viewState.setTournamentList(tournamentList!!)
        }
    }

    /**
     * Requires a non-null list and location, and every tournament must have a location, or the !!
     * throws.
     */
    private fun updateDistance() {
        for (tournament in tournamentList!!) {
            tournament.distance = LocationUtils.getDistanceInMeters(currentLocation!!, tournament.location!!)
        }
    }

    /**
     * Callbacks are registered only while a view is attached, so updates that arrive while
     * detached are not seen here.
     */
    override fun attachView(view: MyTournamentsView?) {
        super.attachView(view)
        matchClient.addCallback(this)
    }

    override fun detachView(view: MyTournamentsView?) {
        super.detachView(view)
        matchClient.removeCallback(this)
    }

    override fun onCheckReferee(refereeState: RefereeState) {}

    fun onRefresh() {
        if (filter != null) {
            requestMyTournaments(filter!!)
        }
    }

    /**
     * In judge mode, the matches screen opens only for tournaments the preferences mark as created
     * by this user, and the saved password is attached first. For any other tournament nothing
     * happens. Outside judge mode every click opens the screen.
     */
    fun onTournamentClicked(tournament: Tournament) {
        lastClickedTournament = tournament
        if (isJudgeMode) {
            if (preferences.isUserTournamentCreator(tournament.id!!)) {
                tournament.password = preferences.getTournamentPassword(tournament.id!!)
                viewState.showMatchesActivity(lastClickedTournament!!, isJudgeMode, isCreationMode)
            }
        } else {
            viewState.showMatchesActivity(tournament, isJudgeMode, isCreationMode)
        }
    }
}
