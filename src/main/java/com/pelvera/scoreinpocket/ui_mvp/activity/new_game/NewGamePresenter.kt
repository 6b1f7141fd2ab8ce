/*
 * Drives the new-game screen: it collects team, tournament and court names and scoring options
 * from the view, then creates a tournament on the server when none was passed in, and then a match
 * inside it. onFirstViewAttach sets the screen up in one of two ways. For a fresh tournament
 * around a chosen place it generates a password and selects six games. For a given tournament it
 * copies that tournament's address, password and game count and locks those inputs. Button
 * handlers change shared fields (gameCount, isSingleGame, accountSystemNoAd, superTiebreak,
 * password) that createMatch reads later, through the chain createTournamentOnServer, createMatch,
 * createMatchOnServer.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.new_game

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.data.DataRepository
import com.pelvera.scoreinpocket.data.DisposingObserver
import com.pelvera.scoreinpocket.data.preferences.Preferences
import com.pelvera.scoreinpocket.model.Error
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.MatchOptions
import com.pelvera.scoreinpocket.model.Place
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.model.TournamentOptions
import com.pelvera.scoreinpocket.model.geo_location.Location
import com.pelvera.scoreinpocket.model.geo_location.LocationInfo
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter
import com.pelvera.scoreinpocket.utils.StringUtils
import com.seatgeek.placesautocomplete.DetailsCallback
import com.seatgeek.placesautocomplete.model.PlaceDetails

import java.security.SecureRandom
import java.util.Random

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class NewGamePresenter : BasePresenter<NewGameView>, DetailsCallback {

    private var superTiebreak: Boolean = false
    private var accountSystemNoAd: Boolean = false
    /**
     * Copied into TournamentOptions. The buttons set it to 4 or 6, but chooseGameCountMode stores
     * whatever count a given tournament holds.
     */
    private var gameCount: Int = 0
    /**
     * Source of the generated password digits.
     */
    private val random = SecureRandom()
    /**
     * Passed to match.setType; the single button sets it true and the pair button sets it false.
     */
    private var isSingleGame = true
    /**
     * These four text fields are written only after isRequiredFieldsFilled passes, and
     * createTournament and createMatch read them afterwards.
     */
    private var firstTeamNames: String? = null
    private var secondTeamNames: String? = null
    private var tournamentName: String? = null
    private var courtName: String? = null

    @Inject
    lateinit var dataRepository: DataRepository

    @Inject
    lateinit var preferences: Preferences

    private val sRandom = Random()
    /**
     * Holds the generated digits, a value typed in the password dialog, or the given tournament's
     * password. It is saved in preferences under the new tournament id and copied onto the match.
     */
    private var password: String? = null
    private var placeLocation: Location? = null
    /**
     * Must be non-null whenever currentTournament is null, since updateViewState, createTournament
     * and createTournamentOnServer read it with !!.
     */
    private var place: Place? = null
    /**
     * When set, a match is added to this existing tournament and no tournament is created.
     */
    private var currentTournament: Tournament? = null


    /**
     * Every constructor injects first, so the lateinit dependencies are ready before any callback
     * runs.
     */
    constructor() {
        ScoreBoardApplication.appComponent.inject(this)
    }

    constructor(place: Place) {
        ScoreBoardApplication.appComponent.inject(this)
        this.place = place
    }

    constructor(tournament: Tournament) {
        ScoreBoardApplication.appComponent.inject(this)
        this.currentTournament = tournament
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The view is always reset to singles after updateViewState, whichever branch ran.
        this.updateViewState(currentTournament)
        getViewState().setSingleTournamentType()

    }

    private fun updateViewState(tournament: Tournament?) {
        // The address is never editable here; it comes from the place or the tournament.
        viewState.setAddressInputState(false)
        if (tournament == null) {
            generatePasswordValue()

            chooseGameCountMode(6)
            viewState.setAddress(place!!.description!!)
        } else {
            // An existing tournament must carry a non-null address, name and options, or the !!
            // calls throw.
            viewState.setAddress(tournament.address!!)
            password = tournament.password
            viewState.setPasswordLayoutState(false)
            tournamentName = tournament.name
            viewState.setTournamentName(tournamentName!!)
            viewState.setTournamentInputState(false)

            val tournamentOptions = tournament.options
            chooseGameCountMode(tournamentOptions!!.gameCount)
            viewState.setTieBreakButtonsEnabled(false)
        }
    }

    /**
     * Only 4 selects the four-game view. Any other count, for example 5, is stored as 5 while the
     * view shows six.
     */
    private fun chooseGameCountMode(gameCount: Int) {
        this.gameCount = gameCount
        when (gameCount) {

            4 -> {
                viewState.setFourTieBreakCount()
            }
            6 -> viewState.setSixTieBreakCount()
            else -> viewState.setSixTieBreakCount()
        }
    }

    /**
     * Each of the PASSWORD_LENGTH draws is nextInt(9), giving 0 to 8. For example, draws 3, 0, 8,
     * 1, 5 give "30815".
     */
    private fun generatePasswordValue() {
        val sb = StringBuilder()
        for (i in 0 until PASSWORD_LENGTH) {
            sb.append(random.nextInt(MAX_RANDOM_NUMBER))
        }
        password = sb.toString()

        viewState.setPasswordValue(password!!)
    }

    fun onCreateTournamentClicked(address: String,
                                  firstTeamNames: String,
                                  secondTeamNames: String,
                                  tournamentName: String,
                                  courtName: String) {
        // The button is disabled up front. It is re-enabled only on missing input or a server
        // error, so after success it stays disabled.
        viewState.setNextButtonClickable(false)
        val areRequiredFieldsInputed = isRequiredFieldsFilled(address, firstTeamNames, secondTeamNames, tournamentName, courtName)
        if (areRequiredFieldsInputed) {
            this.firstTeamNames = firstTeamNames
            this.secondTeamNames = secondTeamNames
            this.tournamentName = tournamentName
            this.courtName = courtName

            if (currentTournament != null) {
                createMatch(currentTournament!!)
            } else {
                createTournament()

            }
        } else {
            viewState.setNextButtonClickable(true)
            viewState.setErrorInputLayouts()
            viewState.showMessage(R.string.message_fill_required_fields) {
                viewState.hideMessage()
            }
        }

    }

    /**
     * These change handlers ignore the new text and only clear the matching field error.
     */
    fun onCourtNameChanged(courtName: String) {
        viewState.cleanCourtNameError()
    }

    fun onTeamOneNamesChanged(names: String) {
        viewState.cleanPlayersOneError()

    }

    fun onTeamTwoNamesChanged(names: String) {
        viewState.cleanPlayersTwoError()
    }

    fun onTournamentNameChanged(name: String) {
        viewState.cleanTournamentNameError()
    }

    /**
     * Choosing singles also turns the no-ad scoring option off, while choosing pairs turns it on.
     * A later onAccountSystemClicked can still flip it.
     */
    fun onButtonSingleClicked() {
        isSingleGame = true
        viewState.setSingleTournamentType()
        accountSystemNoAd = false
        viewState.setCheckedAccountSystem(accountSystemNoAd)
    }

    fun onButtonPairClicked() {
        isSingleGame = false
        viewState.setPairTournamentType()
        accountSystemNoAd = true
        viewState.setCheckedAccountSystem(accountSystemNoAd)
    }

    /**
     * With an existing tournament only the name fields are cleared and the game count is kept.
     * Otherwise every field is cleared and the count goes back to 6.
     */
    fun onResetClicked() {
        if (currentTournament == null) {
            viewState.cleanAllFields()

            gameCount = 6
            viewState.setSixTieBreakCount()
        } else {
            viewState.cleanNameFields()
        }
        isSingleGame = true
        viewState.setSingleTournamentType()
        accountSystemNoAd = false
        viewState.setCheckedAccountSystem(false)
        superTiebreak = false
        viewState.setCheckedSuperTiebreak(false)
    }

    // The court name is optional and is not checked here.
    fun isRequiredFieldsFilled(address: String, surnamePlayersOne: String, surnamePlayersTwo: String, tournamentName: String, courtName: String)
            : Boolean {
        return !StringUtils.isEmpty(address)
                && !StringUtils.isEmpty(surnamePlayersOne)
                && !StringUtils.isEmpty(surnamePlayersTwo)
                && !StringUtils.isEmpty(tournamentName)
    }

    /**
     * Stores the picked place's coordinates wrapped in the app's Location type.
     */
    override fun onSuccess(placeDetails: PlaceDetails) {
        val placeLocation = placeDetails.geometry.location
        this.placeLocation = Location(placeLocation)
    }

    /**
     * Place lookup failures are shown to the user and also reported to Crashlytics.
     */
    override fun onFailure(throwable: Throwable) {
        viewState.showMessage(R.string.error_place_details) {
            viewState.hideMessage()

        }
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /**
     * Only the placeId, name, password and game count are sent. The address is added to the local
     * object after the server replies.
     */
    private fun createTournament() {
        viewState.showProgressDialog()
        val tournament = Tournament()
        tournament.name = tournamentName
        val locationInfo = LocationInfo()
        locationInfo.placeId = place!!.placeId
        tournament.locationInfo = locationInfo
        tournament.password = password
        val tournamentOptions = TournamentOptions()
        tournamentOptions.gameCount = gameCount
        tournament.options = tournamentOptions

        createTournamentOnServer(tournament)
    }

    private fun createTournamentOnServer(tournament: Tournament) {
        dataRepository.getCreateTournamentObservable(tournament)
                .subscribe(object : DisposingObserver<Tournament>(compositeDisposable) {
                    override fun onNext(createdTournament: Tournament) {
                        viewState.hideProgressDialog()
                        // The password is saved under the id the server assigned. The id and
                        // address then go onto the local tournament object, which is the one
                        // passed on.
                        preferences.saveTournamentPassword(createdTournament.id!!, password!!)
                        tournament.id = createdTournament.id
                        tournament.address = place!!.description
                        createMatch(tournament)
                    }

                    override fun onError(error: Error) {
                        showErrorMessage(error)
                        viewState.hideProgressDialog()
                        viewState.setNextButtonClickable(true)
                    }
                })
    }

    /**
     * Each new match starts with status "play", game state "simpleGame", starting scores from
     * Match, and DEFAULT_SUPPLY_TEAM as the start team. It shares the tournament's password.
     */
    private fun createMatch(tournament: Tournament) {
        val match = Match()
        match.tournamentId = tournament.id
        match.courtName = courtName
        match.password = password
        match.status = "play"
        match.firstTeam = firstTeamNames
        match.secondTeam = secondTeamNames
        match.setType(isSingleGame)
        val score = Match.createStartScore()
        match.score = score
        match.options = MatchOptions()
        match.options!!.isDecisivePoint40 = accountSystemNoAd
        match.options!!.isSuperTiebreak = superTiebreak
        match.currentGameState = "simpleGame"
        val game = Match.createStartGame(DEFAULT_SUPPLY_TEAM)
        match.game = game
        match.creatorPushId = pushTokenStorage.pushToken

        createMatchOnServer(match, tournament)
    }

    private fun createMatchOnServer(match: Match, tournament: Tournament) {
        dataRepository.getCreateMatchObservable(match)
                .subscribe(object : DisposingObserver<Match>(compositeDisposable) {
                    override fun onNext(createdMatch: Match) {
                        // The local password is copied onto the returned match, so the next screen
                        // gets it whatever the response carries.
                        createdMatch.password = match.password
                        viewState.showChooseSupplyActivity(createdMatch, tournament)
                    }

                    // No progress dialog is open at this stage, so only the error and the button
                    // state are handled.
                    override fun onError(error: Error) {
                        showErrorMessage(error)
                        viewState.setNextButtonClickable(true)
                    }
                })
    }

    fun onPasswordValueClicked() {
        viewState.showChangePasswordDialog(R.string.title_change_password, R.string.description_change_password, PASSWORD_LENGTH)
    }

    fun onPasswordDialogCancel() {
        viewState.hidePasswordDialog()
    }

    /**
     * The confirmed value replaces the password as entered; its length is not checked here.
     */
    fun onPasswordConfirmClicked(password: String) {
        viewState.hidePasswordDialog()
        viewState.setNewPassword(password)
        this.password = password
    }

    /**
     * These toggles flip the flags that createMatch copies into MatchOptions.
     */
    fun onAccountSystemClicked() {
        accountSystemNoAd = !accountSystemNoAd
        viewState.setCheckedAccountSystem(accountSystemNoAd)
    }

    fun onSuperTiebreakClicked() {
        superTiebreak = !superTiebreak
        viewState.setCheckedSuperTiebreak(superTiebreak)
    }

    /**
     * The tie-break buttons set gameCount directly and bypass chooseGameCountMode.
     */
    fun onButtonTieBreakFourClicked() {
        gameCount = 4
        viewState.setFourTieBreakCount()
    }

    fun onButtonTieBreakSixClicked() {
        gameCount = 6
        viewState.setSixTieBreakCount()
    }

    companion object {

        /**
         * The password length is also passed to the change-password dialog.
         */
        private val PASSWORD_LENGTH = 5
        private val MAX_RANDOM_NUMBER = 9
        private val DEFAULT_SUPPLY_TEAM = "firstTeam"
    }
}
