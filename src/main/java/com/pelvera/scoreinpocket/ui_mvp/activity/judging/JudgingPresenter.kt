/*
 * Drives a match screen that either scores a match on this device (judge mode) or follows it as a
 * watcher. Both constructors end in initAfterRequests, which builds a MatchScoreCalculate, joins
 * the tournament through MatchClient and pushes the stored state to the view. The id-based
 * constructor reaches it only after loading the tournament and then the match. Point taps and set
 * edits go to the calculator, which calls back into changeSupply, winMatch, updateMatch and
 * updateSetItem, while deep-copy snapshots taken before each change let the refresh button undo
 * the last step. Watchers take remote updates in onMatchUpdated, and pause, completion and cancel
 * run through chained option dialogs whose listeners set the status and stop reason.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.judging

import android.os.Handler
import android.os.Looper

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.data.DataRepository
import com.pelvera.scoreinpocket.data.DisposingObserver
import com.pelvera.scoreinpocket.data.SurveyManager
import com.pelvera.scoreinpocket.data.preferences.Preferences
import com.pelvera.scoreinpocket.delegates.MatchClient
import com.pelvera.scoreinpocket.game_logic.MatchScoreCalculate
import com.pelvera.scoreinpocket.model.Error
import com.pelvera.scoreinpocket.model.Game
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.RefereeState
import com.pelvera.scoreinpocket.model.StopReason
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.model.TournamentState
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter
import com.pelvera.scoreinpocket.ui_mvp.views.OptionDialogFragment
import com.pelvera.scoreinpocket.utils.DeepCopy

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.ArrayList

import javax.inject.Inject

import moxy.InjectViewState

/**
 * View commands go through the Moxy view state supplied by the provider class above, so they reach
 * whichever view is attached at the time.
 */
@InjectViewState
class JudgingPresenter : BasePresenter<JudgingView>, MatchClient.Callback, MatchScoreCalculate.Callback {

    /**
     * The four injected fields are filled in init, which both constructors call first; reading
     * them before that throws because they are lateinit.
     */
    @Inject
    lateinit var dataRepository: DataRepository
    @Inject
    lateinit var matchClient: MatchClient
    @Inject
    lateinit var preferences: Preferences
    @Inject
    lateinit var surveyManager: SurveyManager

    /**
     * Main-looper handler that onMatchUpdated uses to run status handling on the main thread.
     */
    private var handler: Handler? = null

    /**
     * True when this device scores the match; watchers only display updates and never broadcast
     * them from resumeGame or updateMatch's view path.
     */
    private var isJudgeMode: Boolean = false
    /**
     * Set by winMatch when a winner is known and cleared by resumeGame; it stops the serving side
     * being chosen at start-up and lets back leave without the game-state dialog.
     */
    private var isMatchEnd: Boolean = false
    /**
     * True after a set edit that really changed a value and reset by every point tap; together
     * with isSetsChanged it decides which snapshot refresh restores.
     */
    private var isValueSetChanged: Boolean = false

    /**
     * Live calculator; refresh replaces it with one of the two snapshots below.
     */
    private var matchScoreCalculate: MatchScoreCalculate? = null
    /**
     * Deep copy taken before each point tap, restored by refresh to undo one point.
     */
    private var oldMatchScoreCalculate: MatchScoreCalculate? = null
    /**
     * Deep copy taken when the keyboard opens for set editing, restored by refresh after a set
     * edit.
     */
    private var oldMatchScoreCalculateForSets: MatchScoreCalculate? = null

    /**
     * In the id-based path this is assigned only after both requests succeed, so onMatchUpdated
     * and onShareClicked check isInitialized first.
     */
    private lateinit var match: Match
    private var tournament: Tournament? = null
    private lateinit var tournamentId: String

    /**
     * Non-null while joined; detachView leaves and clears it so the next initSocket joins again.
     */
    private var tournamentControl: MatchClient.TournamentControl? = null
    /**
     * False makes initAfterRequests show the toast that a judge is already defined.
     */
    private var refereeState: Boolean = false

    /**
     * The nullable tournament, its id and the match must all be non-null here, or the !! throws
     * NullPointerException.
     */
    constructor(tournament: Tournament?, match: Match?, isJudgeMode: Boolean, refereeState: Boolean) {
        init(isJudgeMode, refereeState)
        this.tournament = tournament
        tournamentId = tournament!!.id!!
        this.match = match!!

        initAfterRequests()
    }

    /**
     * Always opens in watcher mode with refereeState true, so no judge toast appears; the
     * tournament and match arrive later through the repository.
     */
    constructor(isInternetConnection: Boolean, tournamentId: String, matchId: String) {
        if (!isInternetConnection) {
            showErrorAndGoToHomeScreen()
        }

        init(false, true)
        this.tournamentId = tournamentId

        requestTournamentAndMatch(tournamentId, matchId)
    }

    private fun init(isJudgeMode: Boolean, refereeState: Boolean) {
        ScoreBoardApplication.appComponent.inject(this)

        // The handler is bound to the main looper no matter which thread creates the presenter.
        handler = Handler(Looper.getMainLooper())
        this.isJudgeMode = isJudgeMode
        this.refereeState = refereeState
    }

    /**
     * The calculator is built with the tournament's games per set and gets this presenter as
     * callback before anything else can call it. Stored pause, on-hold, stop-reason and completed
     * states are replayed next; setWinTeamIfNeed may set isMatchEnd, so the serving side is chosen
     * only afterwards.
     */
    private fun initAfterRequests() {
        val options = tournament!!.options!!
        val gamesOfSet = options.gameCount
        matchScoreCalculate = MatchScoreCalculate(match, gamesOfSet)
        matchScoreCalculate!!.setCallback(this)

        initSocket()

        setPauseIfNeed()
        setStopReasonIfNeed()
        setWinTeamIfNeed()

        if (!refereeState) {
            viewState.showToast(R.string.label_judget_ia_already_defined)
        }

        // The match must already carry a status; the view's judge layout depends on it, on judge
        // mode and on the super tiebreak option.
        val state = match.status!!
        viewState.setJudgeViewMode(state, isJudgeMode, match.options!!.isSuperTiebreak)
        viewState.updateMatch(match)
        val courtName = match.courtName ?: ""
        viewState.setToolbarTitle(courtName, match.password)
        viewState.setTeamPlayersNames(match.firstTeam!!, match.secondTeam!!)
        if (!isMatchEnd) {
            chooseSupplyingTeam(match.game!!.supplyingTeam)
        }
        viewState.updateMatch(match)
        matchClient.updateMatch(match)
    }

    /**
     * The match is requested only after the tournament arrives, so tournament is set when
     * initAfterRequests reads its options; errors are only shown, leaving the match unloaded.
     */
    private fun requestTournamentAndMatch(tournamentId: String, matchId: String) {
        dataRepository.getTournamentObservable(tournamentId).subscribe(object : DisposingObserver<Tournament>(compositeDisposable) {
            override fun onNext(tournament: Tournament) {
                this@JudgingPresenter.tournament = tournament
                requestMatch(matchId)
            }

            override fun onError(error: Error) {
                showErrorMessage(error)
            }
        })
    }

    private fun requestMatch(matchId: String) {
        dataRepository.getMatchObservable(matchId).subscribe(object : DisposingObserver<Match>(compositeDisposable) {
            override fun onNext(match: Match) {
                this@JudgingPresenter.match = match
                initAfterRequests()
            }

            override fun onError(error: Error) {
                showErrorMessage(error)
            }
        })
    }

    /**
     * Position is the index picked in the loser dialog, which lists the first team and then the
     * second, so 0 hands the win to the second team and 1 to the first. Null is used for
     * cancellation and records no winner (NOTHING).
     */
    private fun chooseWinner(position: Int?) {
        val winnerTeam: Game.Team?
        if (position != null) {
            winnerTeam = if (position == 0) Game.Team.SECOND else Game.Team.FIRST
            match.winnerTeam = winnerTeam
            matchScoreCalculate!!.handleWin(winnerTeam)
        } else {
            match.winnerTeam = Game.Team.NOTHING
            matchScoreCalculate!!.handleWin(Game.Team.NOTHING)
        }
    }

    /**
     * A paused match shows the paused screen with its final score and then the reason;
     * handleStopReason throws when the reason is null or unknown.
     */
    private fun setStopReasonIfNeed() {
        if (match.isMatchPaused) {
            viewState.showMatchIsPaused(match.getFinalScore(tournament!!.options!!.gameCount))

            val stopReason = match.stopReason
            handleStopReason(stopReason)
        }
    }

    /**
     * On hold shows the same paused screen but no reason.
     */
    private fun setPauseIfNeed() {
        if (match.isMatchOnHold) {
            viewState.showMatchIsPaused(match.getFinalScore(tournament!!.options!!.gameCount))
        }
    }

    /**
     * For a completed match the stored winner wins; without one the higher final score wins and a
     * tie goes to SECOND. For example [2, 1] gives FIRST and [1, 1] gives SECOND.
     */
    private fun setWinTeamIfNeed() {
        val options = tournament!!.options!!
        val gamesOfSet = options.gameCount
        val finalScore = match.getFinalScore(gamesOfSet)
        val scoreOfFirstTeam = finalScore[Game.Team.FIRST.ordinal]
        val scoreOfSecondTeam = finalScore[Game.Team.SECOND.ordinal]
        val winnerTeam = match.winnerTeam
        if (match.isMatchCompleted) {
            if (winnerTeam != null) {
                winMatch(winnerTeam, finalScore)
                val stopReason = match.stopReason
                if (stopReason != null) {
                    handleStopReason(stopReason)
                }
            } else {
                val winTeam = if (scoreOfFirstTeam > scoreOfSecondTeam) Game.Team.FIRST else Game.Team.SECOND
                winMatch(winTeam, finalScore)
            }
        }
    }

    /**
     * Maps each stop reason to its view message; null or any other value falls to else and throws
     * IllegalArgumentException.
     */
    private fun handleStopReason(stopReason: StopReason?) {
        when (stopReason) {
            StopReason.DISQUALIFICATION -> viewState.showDisqualificationWinReason()
            StopReason.REFUSAL_PLAYER -> viewState.showPlayerRefuseWinReason()
            StopReason.MEDICAL_TIME -> viewState.showMedicalTimeoutWinReason()
            StopReason.WEATHER_CONDITIONS -> viewState.showWeatherConditionsWinReason()
            StopReason.CANCELED -> viewState.showCanceledWinReason()
            else -> throw IllegalArgumentException("Unknown stop reason")
        }
    }

    /**
     * Watchers get the watch menu instead of the judging menu.
     */
    fun getMenuRes(): Int {
        return if (isJudgeMode) R.menu.judging_menu else R.menu.judging_watch_menu
    }

    /**
     * The callback is always registered; joining is skipped when already joined, or when a judge
     * is this tournament's creator according to preferences.
     */
    private fun initSocket() {
        matchClient.addCallback(this)
        if (tournamentControl != null || isJudgeMode && preferences.isUserTournamentCreator(tournamentId)) {
            return
        }
        tournamentControl = matchClient.joinTournament(tournamentId)
    }

    /**
     * Serving team 0 highlights the left side and 1 the right; any other value throws.
     */
    private fun chooseSupplyingTeam(team: Int) {
        when (team) {
            0 -> viewState.chooseLeftSide()
            1 -> viewState.chooseRightSide()
            else -> throw IllegalArgumentException("Unknown team type")
        }
    }

    /**
     * Undo for the last step. Error marks are cleared and a serve flip made by the calculator is
     * flipped back. Then the set snapshot is chosen when the sets differ from it and the last
     * action was a set edit, otherwise the point snapshot. That copy becomes the live calculator
     * and its match replaces match, so the view and the client get the restored state. A snapshot
     * must exist or the !! throws.
     */
    fun onRefreshClicked() {
        matchScoreCalculate!!.clearErrorSets()
        viewState.setRefreshButtonEnabled(false)
        if (matchScoreCalculate!!.isSupplyChanged) {
            matchScoreCalculate!!.isSupplyChanged = false
            changeSupply()
        }

        val oldScoreCalculate: MatchScoreCalculate?
        if (isSetsChanged() && isValueSetChanged) {
            oldScoreCalculate = oldMatchScoreCalculateForSets
        } else {
            oldScoreCalculate = oldMatchScoreCalculate
        }

        matchScoreCalculate = oldScoreCalculate
        match = oldScoreCalculate!!.match
        matchScoreCalculate!!.setCallback(this)

        updateMatch(matchScoreCalculate!!.match)

        val status = matchScoreCalculate!!.match.status!!
        handleStatusMatch(status)
    }

    /**
     * The snapshot comes before the point so refresh undoes exactly this point; the left side
     * scores for the first team.
     */
    fun onLeftSideClicked() {
        viewState.setRefreshButtonEnabled(true)
        copyMatchScoreCalculate()
        matchScoreCalculate?.addPointFor(Game.Team.FIRST)
        isValueSetChanged = false
    }

    /**
     * Same as the left side, but scores for the second team.
     */
    fun onRightSideClicked() {
        viewState.setRefreshButtonEnabled(true)
        copyMatchScoreCalculate()
        matchScoreCalculate!!.addPointFor(Game.Team.SECOND)
        isValueSetChanged = false
    }

    /**
     * Serialization failures from DeepCopy are rethrown unchecked.
     */
    private fun copyMatchScoreCalculateForSets() {
        try {
            oldMatchScoreCalculateForSets = DeepCopy.copy(matchScoreCalculate!!) as MatchScoreCalculate
        } catch (e: IOException) {
            throw RuntimeException(e)
        } catch (e: ClassNotFoundException) {
            throw RuntimeException(e)
        }

    }

    private fun copyMatchScoreCalculate() {
        try {
            oldMatchScoreCalculate = DeepCopy.copy(matchScoreCalculate!!) as MatchScoreCalculate
        } catch (e: IOException) {
            throw RuntimeException(e)
        } catch (e: ClassNotFoundException) {
            throw RuntimeException(e)
        }

    }

    /**
     * Tournament-wide state changes are not used on this screen.
     */
    @Suppress("UNUSED")
    override fun onTournamentUpdated(tournamentState: TournamentState) {
    }

    /**
     * Called by the calculator and by refresh; it flips the serving team and redraws the server
     * side.
     */
    override fun changeSupply() {
        val game = match.game!!
        game.changeSupplyingTeam()
        onUpdateSupply()
    }

    /**
     * The server side is redrawn only while the match is being played.
     */
    fun onUpdateSupply() {
        if (match.isMatchPlayed) {
            val supplyingTeam = match.game!!.supplyingTeam
            chooseSupplyingTeam(supplyingTeam)
        }
    }

    /**
     * Reached from the calculator and from setWinTeamIfNeed. A null team, as sent through
     * handleWin(null) for weather or medical stops, shows the result screen without setting
     * isMatchEnd.
     */
    override fun winMatch(team: Game.Team?, scoreTeams: IntArray) {
        viewState.setPairShadowLayoutClickEnabled(false)
        if (team != null) {
            isMatchEnd = true
        }
        viewState.setWinScreen(team, scoreTeams, isJudgeMode, match.stopReason)

        if (isJudgeMode) {
            viewState.setBackButtonVisible(false)
        }

        updateMatch(match)
    }

    /**
     * Only the judge's view redraws here, but the match is always sent to the client for other
     * devices.
     */
    override fun updateMatch(match: Match) {
        if (isJudgeMode) {
            viewState.updateMatch(match)
        }
        matchClient.updateMatch(match)
    }

    /**
     * Each update for the shown match replaces it wholesale, so unsaved local state is dropped.
     */
    override fun onMatchUpdated(match: Match) {
        // The judge is the source of updates and ignores echoes. Watchers accept only the match
        // they show, once it has loaded (a screen opened by id passes over earlier updates).
        if (isJudgeMode) {
            return
        }
        if (this::match.isInitialized && this.match.id == match.id) {
            this.match = match
            viewState.updateMatch(this.match)
            // Status handling is posted to the main looper and reads the received match's status.
            handler!!.post {
                val status = match.status!!
                handleStatusMatch(status)
            }
        }
    }

    /**
     * The status strings decide the screen; unmatched values do nothing, and "pause" needs a stop
     * reason or handleStopReason throws.
     */
    private fun handleStatusMatch(status: String) {
        when (status) {
            "play" -> resumeGame()
            "pause" -> {
                handleStopReason(match.stopReason)
                viewState.showMatchIsPaused(match.getFinalScore(tournament!!.options!!.gameCount))
            }
            "onHold" -> viewState.showMatchIsPaused(match.getFinalScore(tournament!!.options!!.gameCount))
            "completed" -> setWinTeamIfNeed()
        }
    }

    /**
     * A judge who has lost access is switched to a non-judging layout and warned; isJudgeMode
     * itself stays true.
     */
    override fun onCheckReferee(state: RefereeState) {
        if (isJudgeMode && !state.hasAccess()) {
            val options = match.options
            if (options != null) {
                viewState.setJudgeViewMode("play", false, options.isSuperTiebreak)
                viewState.showToast(R.string.label_judget_ia_already_defined)
            }
        }
    }

    /**
     * The calculator and view are touched only when the typed value differs; the flag then makes
     * refresh restore the set snapshot.
     */
    fun onValueSetChanged(teamNumber: Int, numberSet: Int, newValue: Int) {
        val score = match.score!!
        val set = score.getSet(numberSet)
        if (set!![teamNumber] != newValue) {
            isValueSetChanged = true
            matchScoreCalculate!!.onValueSetChanged(teamNumber, numberSet, set, newValue)
            viewState.updateMatch(match)
        }
    }

    override fun updateSetItem(errorSets: List<Int>, changedSet: IntArray, numberSet: Int) {
        viewState.updateSetItem(errorSets, changedSet, numberSet, match.game!!.currentSet)
    }

    /**
     * Judge only. Taps on the team areas are blocked while the keyboard is up. When opening with
     * no error sets, the sets are snapshotted. When closing after a change, the snapshot's sets go
     * to updateCalculate, the status is replayed and the match is broadcast. Closing with error
     * sets names them in a singular or plural toast and keeps taps blocked.
     */
    fun onKeyboardStateChanged(visible: Boolean) {
        if (!isJudgeMode) {
            return
        }
        viewState.setPairShadowLayoutClickEnabled(!visible)
        if (matchScoreCalculate == null) {
            return
        }
        if (matchScoreCalculate!!.errorSets.isEmpty()) {
            if (visible) {
                copyMatchScoreCalculateForSets()
            } else if (isSetsChanged() && oldMatchScoreCalculateForSets != null) {
                if (matchScoreCalculate != null) {
                    val score = oldMatchScoreCalculateForSets!!.match.score!!
                    matchScoreCalculate!!.updateCalculate(score.sets)
                }
                val state = match.status!!
                handleStatusMatch(state)
                viewState.setRefreshButtonEnabled(true)
                updateMatch(match)
            }
        } else if (!visible) {
            viewState.showToast(
                    if (matchScoreCalculate!!.errorSets.size == 1) R.string.error_score_in_set else R.string.error_score_in_sets,
                    matchScoreCalculate!!.nameSetsWithError)
            viewState.setPairShadowLayoutClickEnabled(false)
        }
    }

    /**
     * A judge leaving a running, unpaused match is asked to pause, complete or cancel it; everyone
     * else goes back normally.
     */
    fun onBackPressed() {
        if (isJudgeMode && !isMatchEnd && !match.isMatchPaused) {
            viewState.setDialogStateSelectionListener(gameStateSelectionListener)
            viewState.showGameStateSelectionDialog(tournament!!.name!!)
            return
        }
        viewState.handleOnBackPressed()
    }

    /**
     * Dialog positions: 0 pause, 1 complete, 2 cancel.
     */
    private val gameStateSelectionListener = object : OptionDialogFragment.SelectionListener {
        override fun onSelect(position: Int) {
            when (position) {
                0 -> onGamePausePressed()
                1 -> onGameCompletePressed()
                2 -> onGameCancelPressed()
            }
        }
    }

    @Suppress("UNUSED")
    fun onGameCompletePressed() {
        viewState.setDialogStateSelectionListener(gameCompleteSelectionListener)
        viewState.showGameCompleteDialog()
    }

    /**
     * Status becomes completed before the reason is chosen: 0 for player refusal, 1 for
     * disqualification.
     */
    private val gameCompleteSelectionListener = object : OptionDialogFragment.SelectionListener {
        override fun onSelect(position: Int) {
            match.status = "completed"
            when (position) {
                0 -> onPlayerRefuse()
                1 -> onPlayerDisqualification()
            }
        }
    }

    private fun onGamePausePressed() {
        viewState.setDialogStateSelectionListener(gamePauseSelectionListener)
        viewState.showGamePauseDialog()
    }

    /**
     * Status becomes pause and the paused screen shows before the reason: 0 for weather, 1 for
     * medical timeout.
     */
    private val gamePauseSelectionListener = object : OptionDialogFragment.SelectionListener {
        override fun onSelect(position: Int) {
            match.status = "pause"

            viewState.showMatchIsPaused(match.getFinalScore(tournament!!.options!!.gameCount))

            when (position) {
                0 -> onWeatherConditions()
                1 -> onMedicalTimeout()
            }
        }
    }

    /**
     * Cancelling records no winner and disables undo.
     */
    private fun onGameCancelPressed() {
        match.stopReason = StopReason.CANCELED
        chooseWinner(null)
        viewState.showCanceledWinReason()
        viewState.setRefreshButtonEnabled(false)
    }

    /**
     * Opens the loser dialog with both team names in order; its listener records the reason and
     * the winner.
     */
    private fun onPlayerRefuse() {
        viewState.setDialogStateSelectionListener(playerRefuseListener)

        val teamNames = arrayOf<String>(match.firstTeam!!, match.secondTeam!!)
        viewState.showLooserSelectionDialog(*teamNames)
        viewState.setRefreshButtonEnabled(false)
        showMatchScreenIfNeeded()
    }

    private val playerRefuseListener = object : OptionDialogFragment.SelectionListener {
        override fun onSelect(position: Int) {
            match.stopReason = StopReason.REFUSAL_PLAYER
            chooseWinner(position)
            viewState.showPlayerRefuseWinReason()
        }
    }

    private fun onPlayerDisqualification() {
        viewState.setDialogStateSelectionListener(disqualificationListener)

        val teamNames = arrayOf<String>(match.firstTeam!!, match.secondTeam!!)
        viewState.showLooserSelectionDialog(*teamNames)
        viewState.setRefreshButtonEnabled(false)
        showMatchScreenIfNeeded()
    }

    private val disqualificationListener = object : OptionDialogFragment.SelectionListener {
        override fun onSelect(position: Int) {
            match.stopReason = StopReason.DISQUALIFICATION
            chooseWinner(position)
            viewState.showDisqualificationWinReason()
        }
    }

    /**
     * The calculator gets a null winner, so the match ends without one and isMatchEnd is not set.
     */
    private fun onWeatherConditions() {
        val ids = ArrayList<Int>()
        ids.add(2)
        match.stopReason = StopReason.WEATHER_CONDITIONS
        if (matchScoreCalculate != null) {
            matchScoreCalculate!!.handleWin(null)
        }
        viewState.showWeatherConditionsWinReason()
        viewState.setRefreshButtonEnabled(false)
        showMatchScreenIfNeeded()
    }

    fun onMedicalTimeout() {
        match.stopReason = StopReason.MEDICAL_TIME
        if (matchScoreCalculate != null) {
            matchScoreCalculate!!.handleWin(null)
        }
        viewState.showMedicalTimeoutWinReason()
        viewState.setRefreshButtonEnabled(false)
        showMatchScreenIfNeeded()
    }

    /**
     * Leaves for the survey or the matches list unless a judge is on a paused or on-hold match and
     * showMatch is false, in which case play resumes. The survey check runs on the io scheduler
     * and answers on the main thread; an error falls back to the matches list, and the
     * subscription is disposed with the presenter's composite.
     */
    fun onButtonNextClicked(showMatch: Boolean) {
        if (!isJudgeMode || (!match.isMatchPaused && !match.isMatchOnHold) || showMatch) {
            compositeDisposable.add(
                    surveyManager.shouldShowSurvey(SurveyManager.Place.END_GAME)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ shouldShowSurvey ->
                                if (shouldShowSurvey) {
                                    viewState.showSurvey()
                                } else {
                                    viewState.showMatchesActivity()
                                }
                            }, {
                                viewState.showMatchesActivity()
                            }))
        } else {
            resumeGame()
        }
    }

    /**
     * The stop reason is cleared and the match end undone; only a judge broadcasts the resumed
     * match.
     */
    private fun resumeGame() {
        viewState.resumeGame(isJudgeMode)
        viewState.setBackButtonVisible(true)
        match.status = "play"
        match.stopReason = null
        isMatchEnd = false
        viewState.updateMatch(match)
        if (isJudgeMode) {
            matchClient.updateMatch(match)
        }
    }

    /**
     * Compares the snapshot and the live sets pair by pair for both teams, up to the snapshot's
     * set count. For example a snapshot of [6, 4], [3, 2] against [6, 4], [3, 3] returns true.
     * Without a snapshot it returns false.
     */
    private fun isSetsChanged(): Boolean {
        if (oldMatchScoreCalculateForSets == null) {
            return false
        }

        val oldSets = oldMatchScoreCalculateForSets!!.match.score!!.sets
        val newSets = matchScoreCalculate!!.match.score!!.sets
        val countOfSet = oldSets.size
        for (i in 0 until countOfSet) {
            if (oldSets[i]!![Game.Team.FIRST.ordinal] != newSets[i]!![Game.Team.FIRST.ordinal]) {
                return true
            }
            if (oldSets[i]!![Game.Team.SECOND.ordinal] != newSets[i]!![Game.Team.SECOND.ordinal]) {
                return true
            }
        }
        return false
    }

    /**
     * For a stopped match this goes straight to onButtonNextClicked with showMatch true, which
     * leaves the screen.
     */
    private fun showMatchScreenIfNeeded() {
        if (match.isMatchOnHold || match.isMatchPaused) {
            onButtonNextClicked(true)
        }
    }

    /**
     * Rejoins after a detach left the tournament.
     */
    override fun attachView(view: JudgingView?) {
        super.attachView(view)
        initSocket()
        matchClient.addCallback(this)
    }

    /**
     * Unregistering before leaving stops further callbacks reaching a detached presenter.
     */
    override fun detachView(view: JudgingView?) {
        super.detachView(view)
        matchClient.removeCallback(this)
        // Dropped after leaving, so a later initSocket joins again.
        if (tournamentControl != null) {
            tournamentControl!!.leaveTournament()
            tournamentControl = null
        }
    }

    /**
     * Does nothing until the match has loaded.
     */
    fun onShareClicked() {
        if (this::match.isInitialized) viewState.shareMatch(match)
    }
}
