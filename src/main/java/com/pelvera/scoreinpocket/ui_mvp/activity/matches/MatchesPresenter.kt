/*
 * Runs the matches screen of one tournament. It gets the tournament either ready-made or by
 * loading it, turns the tournament's matches into MatchItem rows for the view, and reacts to live
 * events from MatchClient. Both constructors call init, which injects matchClient and
 * dataRepository, so neither may be used before it runs. Each attach registers the callback, joins
 * the tournament if no control is held, and reloads matches; detach leaves the tournament and
 * unregisters. A click on a match starts a referee check, and its callback decides which screen
 * opens.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.matches

import android.os.Handler
import android.os.Looper
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.data.DataRepository
import com.pelvera.scoreinpocket.data.DisposingObserver
import com.pelvera.scoreinpocket.delegates.MatchClient
import com.pelvera.scoreinpocket.model.Error
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.MatchItem
import com.pelvera.scoreinpocket.model.RefereeState
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.model.TournamentState
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class MatchesPresenter : BasePresenter<MatchesView>, MatchClient.Callback {

    /**
     * Main-thread handler. onMatchUpdated uses it to delay copying game items from the old row
     * until after the new row has replaced it and the view has been told.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var tournament: Tournament? = null
    /**
     * Rebuilt as a new ArrayList on every matches emission and patched in place by onMatchUpdated.
     */
    private var matchList: MutableList<MatchItem>? = null

    private lateinit var tournamentId: String
    private var isJudgeMode = false
    private var isCreationMode = false

    @Inject
    lateinit var matchClient: MatchClient
    /**
     * Non-null while joined to the tournament's live updates; it also stops attachView from
     * joining twice.
     */
    private var tournamentControl: MatchClient.TournamentControl? = null

    /**
     * The last clicked match, kept because onCheckReferee receives only a RefereeState.
     */
    private var match: Match? = null

    @Inject
    lateinit var dataRepository: DataRepository

    /**
     * Used when the tournament is already loaded, so the title is set at once. It throws if id or
     * name is null.
     */
    constructor(tournament: Tournament, isJudgeMode: Boolean, isCreationMode: Boolean) {
        this.tournament = tournament
        tournamentId = tournament.id!!
        init(isJudgeMode, isCreationMode)
        viewState.setToolbarTitle(tournament.name!!)
    }

    /**
     * Used when only the id is known. Both modes stay off, and the title arrives later through
     * requestTournament.
     */
    constructor(tournamentId: String, isInternetConnection: Boolean) {
        if (!isInternetConnection) {
            showErrorAndGoToHomeScreen()
        }
        this.tournamentId = tournamentId
        init(false, false)
        requestTournament(tournamentId)
    }

    private fun init(isJudgeMode: Boolean, isCreationMode: Boolean) {
        // Fills the lateinit dataRepository and matchClient, so it must come before any request.
        ScoreBoardApplication.appComponent.inject(this)
        this.isJudgeMode = isJudgeMode
        this.isCreationMode = isCreationMode
    }

    private fun requestTournament(tournamentId: String) {
        dataRepository.getTournamentObservable(tournamentId)
            .subscribe(object : DisposingObserver<Tournament>(compositeDisposable) {
                override fun onNext(tournament: Tournament) {
                    this@MatchesPresenter.tournament = tournament
                    viewState.setToolbarTitle(tournament.name!!)
                    // Rows need the tournament's options: matches that came first are loaded again
                    requestMatches()
                }

                override fun onError(error: Error) {
                    showErrorMessage(error)
                    stopUpdatingView()
                }
            })
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setNewGameButtonState(isJudgeMode)
        viewState.showProgressDialog()
    }

    /**
     * Each Match becomes a MatchItem with the tournament's gameCount. While the tournament or its
     * options are null, the view receives an empty list and loading stops.
     */
    private fun requestMatches() {

        dataRepository.getMatchesObservable(tournamentId)
            .subscribe(object : DisposingObserver<List<Match>>(compositeDisposable) {
                override fun onNext(matches: List<Match>) {
                    matchList = ArrayList()
                    if (tournament != null && tournament!!.options != null) {
                        for (match in matches) {
                            matchList!!.add(MatchItem(match,  tournament!!.options!!.gameCount))
                        }
                    }
                    viewState.setList(matchList!!)
                    stopUpdatingView()
                }

                override fun onError(error: Error) {
                    showErrorMessage(error)
                    stopUpdatingView()
                }
            })
    }

    private fun stopUpdatingView() {
        viewState.hideProgressDialog()
        viewState.stopRefreshing()
    }

    fun onRefresh() {
        requestMatches()
    }

    /**
     * The answer to this check arrives in onCheckReferee.
     */
    fun onMatchClicked(match: Match) {
        this.match = match
        matchClient.checkReferee(match.id!!)
    }

    fun onNewGameClicked() {
        viewState.showNewGameActivity(tournament!!)
    }

    // результат проверки прав судейства для выбранного матча
    override fun onCheckReferee(refereeState: RefereeState) {
        // The password is copied onto the clicked match first. The when below takes the first true
        // branch. Outside judge mode the first branch always opens the match. In judge mode a
        // completed match shows the toast even when access is granted, and a match without access
        // opens with both flags false.
        if ((tournament?.password.isNullOrEmpty()).not() && match != null) {
            match!!.password = tournament!!.password
        }
        when {
            (isJudgeMode.not() && match != null && tournament != null) -> // режим судейства не включен ---> открываем матч
                viewState.showJudgingActivity(match!!, tournament!!, isJudgeMode)
            (match?.isMatchCompleted == true && isJudgeMode) -> // судья кликает на завершенном метче ---> показываем тост "метч завершен"
                viewState.showToast(R.string.label_match_finish, 0, 0)
            (isJudgeMode && refereeState.hasAccess().not() && match != null && tournament != null) -> viewState.showJudgingActivity(match!!, tournament!!, false, false) // судья смотрит сторонний матч
            ((match != null) && tournament != null) -> viewState.showJudgingActivity(match!!, tournament!!, isJudgeMode) // переходим в режим судейства
            (isJudgeMode && ((match?.isMatchPaused == true) || (match?.isMatchPlayed == true) || (match?.isMatchOnHold == true))) -> viewState.showJudgingActivity(match!!, tournament!!, isJudgeMode)  //матч остановлен или прошел или на паузе
        }
    }

    /**
     * Only a row that already holds an equal item is replaced. A match that is not in the list, or
     * that arrives before the tournament options, is dropped.
     */
    override fun onMatchUpdated(match: Match) {
        if (tournament != null && tournament!!.options != null) {
            val matchItem = MatchItem(match, tournament!!.options!!.gameCount)
            if (matchList != null && matchList!!.isNotEmpty() && matchList!!.contains(matchItem)) {
                for (i in 0 until matchList!!.size) { // ищем элемент, равный обновленному, и меняем на него
                    if (matchList!![i] == matchItem ) {
                        val oldMatchItem = matchList!![i]
                        handler.post {
                            matchItem.updateGameItems(oldMatchItem)
                        }
                        matchList!![i] = matchItem
                        viewState.updateMatch(matchItem, i)
                        break
                    }
                }
            }
        }
    }




    // если число матчей турнира не совпадает с пришедшим - обновляем матчи на экране
    override fun onTournamentUpdated(tournamentState: TournamentState) {
        // With no tournament the count is 0, so any nonzero totalCount reloads; equal counts fetch
        // nothing.
        val matchesAmount: Int? = if (tournament != null) tournament!!.totalMatchesAmount else 0
        val callbackMatchesAmount: Int = tournamentState.totalCount
        if (matchesAmount != callbackMatchesAmount) {
            requestMatches()
        }
    }

    /**
     * Matches are reloaded on every attach, so the list is fresh when the view comes back.
     */
    override fun attachView(view: MatchesView) {
        super.attachView(view)
        matchClient.addCallback(this)
        if (tournamentControl == null) {
            tournamentControl = matchClient.joinTournament(tournamentId)

        }
        requestMatches()
    }

    override fun detachView(view: MatchesView) {
        super.detachView(view)
        tournamentControl?.leaveTournament()
        // Left, so the next attach joins again
        tournamentControl = null
        matchClient.removeCallback(this)
    }

    /**
     * Only a creation-mode user who is not judging is sent to the lead screen; otherwise nothing
     * happens here.
     */
    fun onBackPressed() {
        if (!isJudgeMode && isCreationMode) {
            viewState.showLeadActivity()
            viewState.finishActivity()
        }
    }
}
