/*
 * Runs a match scoring screen for a judge or a read-only view of a match for a spectator,
 * following Moxy MVP: the presenter decides what happens, and this activity only draws the result
 * and passes input on. Taps on either half of PairShadowLayout and edits in JudgingSetsView go to
 * JudgingPresenter. The presenter calls back through the JudgingView methods to redraw scores,
 * switch between the live, paused and finished layouts, and open dialogs. The presenter is built
 * from intent extras written by one of the two createIntent overloads. setWinScreen and resumeGame
 * flip the same group of views in opposite directions, so a view added to one of them should also
 * be handled in the other.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.judging

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.model.Game
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.StopReason
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseDynamicThemeActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.survey.SurveyActivity
import com.pelvera.scoreinpocket.ui_mvp.views.BallProgressView
import com.pelvera.scoreinpocket.ui_mvp.views.JudgingSetsView
import com.pelvera.scoreinpocket.ui_mvp.views.OptionDialogFragment
import com.pelvera.scoreinpocket.ui_mvp.views.PairShadowLayout
import com.pelvera.scoreinpocket.ui_mvp.views.PersonInfoView
import com.pelvera.scoreinpocket.utils.DialogUtils
import com.pelvera.scoreinpocket.utils.NetworkUtils
import com.pelvera.scoreinpocket.utils.VibrationUtils

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import org.aviran.cookiebar2.CookieBar

/**
 * Serves as the view for JudgingPresenter, the listener for side taps and set edits, and the place
 * where the option dialogs look up their selection listener.
 */
class JudgingActivity : BaseDynamicThemeActivity(null), JudgingView, PairShadowLayout.onPartClickListener, JudgingSetsView.Callback, OptionDialogFragment.SelectionListenerHolder {
    /**
     * Null until onCreateOptionsMenu runs, so setRefreshButtonEnabled may run before the item
     * exists and must also store the flag.
     */
    private var mReturnMenuItem: MenuItem? = null
    /**
     * Last enabled state asked for by the presenter, applied once the menu is inflated.
     */
    private var mRefreshButtonEnabled: Boolean = false

    /**
     * Moxy sets this through JudgingActivity$$PresentersBinder, which gets the instance from
     * provideSearchJudgingPresenter.
     */
    @InjectPresenter
    lateinit var mJudgingPresenter: JudgingPresenter

    @BindView(R.id.space_top)
    lateinit var mTopSpace: Space

    @BindView(R.id.judging_sets_view)
    lateinit var mJudgingSetsView: JudgingSetsView

    @BindView(R.id.linearlayout_count_container)
    lateinit var mCountContainerLinearLayout: LinearLayout

    @BindView(R.id.personinfoview_first_team)
    lateinit var mFirstTeamInfoView: PersonInfoView

    @BindView(R.id.textview_score_first_team)
    lateinit var mScoreFirstTeamTextView: TextView

    @BindView(R.id.progressview_ball)
    lateinit var mBallProgressView: BallProgressView

    @BindView(R.id.textview_score_second_team)
    lateinit var mScoreSecondTeamTextView: TextView

    @BindView(R.id.personinfoview_second_team)
    lateinit var mSecondTeamInfoView: PersonInfoView

    @BindView(R.id.textview_score_win)
    lateinit var mScoreWinTeamTextView: TextView

    @BindView(R.id.textview_match_finish)
    lateinit var mMatchFinishTextView: TextView

    @BindView(R.id.textview_match_finish_reason)
    lateinit var mMatchFinishReasonTextView: TextView

    @BindView(R.id.pair_shadow_layout)
    lateinit var mPairShadowLayout: PairShadowLayout

    @BindView(R.id.framelayout_next)
    lateinit var mNextFrameLayout: FrameLayout

    /**
     * Creates the presenter from the intent extras: by tournament and match ids if given,
     * otherwise from the passed tournament and match
     */
    @ProvidePresenter
    fun provideSearchJudgingPresenter(): JudgingPresenter = intent.run {
        val tournamentId = getStringExtra(EXTRA_TOURNAMENT_ID)
        val matchId = getStringExtra(EXTRA_MATCH_ID)
        // The cast is to a nullable type, so a missing extra gives null instead of throwing.
        val tournament = getSerializableExtra(EXTRA_TOURNAMENT) as Tournament?
        val match = getSerializableExtra(EXTRA_MATCH) as Match?
        val judgeMode = getBooleanExtra(EXTRA_JUDGE, false)
        val refereeState = getBooleanExtra(EXTRA_REFEREE_STATE, false)
        // Network state is read only once, when the presenter is created.
        val isOnline = NetworkUtils.isOnline(this@JudgingActivity)
        // A tournament id extra selects the id-based constructor, and the match id must then be
        // present or the !! throws. Without that extra, the serialized match is required instead.
        tournamentId?.let { JudgingPresenter(isOnline, it, matchId!!) }
                ?: JudgingPresenter(tournament, match!!, judgeMode, refereeState)
    }

    /**
     * Set by the presenter and handed out through selectionListener, so dialogs built by
     * DialogUtils can find who handles their choice.
     */
    private var mDialogStateSelectionListener: OptionDialogFragment.SelectionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_judging)

        // Listeners are attached after setContentView, because the bound views only exist from
        // that point.
        mPairShadowLayout.setOnPartClickListener(this)
        mJudgingSetsView.setCallback(this)
    }

    /**
     * Switches to the finished layout: hides the live score, ball and top space, and shows the set
     * count and the finish label.
     */
    override fun setWinScreen(winTeam: Game.Team?, scoreTeams: IntArray, isJudgeMode: Boolean, stopReason: StopReason?) {
        // Resets both teams first, because the FIRST and SECOND branches only switch styling on
        // and never clear the other team.
        setStylePersonViewForWinner(null)
        setStylePersonViewForWinner(winTeam)

        mCountContainerLinearLayout.isSelected = false
        // Taps on the sides are disabled and the chosen side is cleared; resumeGame later restores
        // it with returnOldSide.
        mPairShadowLayout.isClickEnabled = false
        mPairShadowLayout.resetChoose()
        mSecondTeamInfoView.setBottomSpaceVisibility(false)
        mSecondTeamInfoView.setTopSpaceVisibility(false)
        mFirstTeamInfoView.setBottomSpaceVisibility(false)
        mFirstTeamInfoView.setTopSpaceVisibility(false)
        mMatchFinishTextView.visibility = View.VISIBLE
        mBallProgressView.visibility = View.GONE

        mScoreFirstTeamTextView.visibility = View.GONE
        mScoreSecondTeamTextView.visibility = View.GONE
        mScoreWinTeamTextView.visibility = View.VISIBLE
        // The counts are indexed by Team ordinal, so scoreTeams [2, 1] is shown as the win_scores
        // text with 2 then 1, first team first.
        mScoreWinTeamTextView.text = getString(R.string.win_scores,
                scoreTeams[Game.Team.FIRST.ordinal],
                scoreTeams[Game.Team.SECOND.ordinal])

        // The Next button is offered only to the judge.
        mNextFrameLayout.visibility = if (isJudgeMode) View.VISIBLE else View.GONE

        mTopSpace.visibility = View.GONE

        // With a null winner, the finish label text and the reason visibility are left as they
        // were, for example from showMatchIsPaused.
        winTeam?.let {
            mMatchFinishTextView.setText(R.string.label_match_finish)
            mMatchFinishReasonTextView.visibility = if (stopReason != null) View.VISIBLE else View.GONE
        }
    }

    /**
     * Null falls into the else branch and clears the styling of both teams.
     */
    private fun setStylePersonViewForWinner(winTeam: Game.Team?) {
        when (winTeam) {
            Game.Team.FIRST -> {
                mFirstTeamInfoView.setCupWinEnabled(true)
                mFirstTeamInfoView.setEnabledSpanBold(true)
            }
            Game.Team.SECOND -> {
                mSecondTeamInfoView.setCupWinEnabled(true)
                mSecondTeamInfoView.setEnabledSpanBold(true)
            }
            else -> {
                mSecondTeamInfoView.setCupWinEnabled(false)
                mSecondTeamInfoView.setEnabledSpanBold(false)
                mFirstTeamInfoView.setCupWinEnabled(false)
                mFirstTeamInfoView.setEnabledSpanBold(false)
            }
        }
    }

    /**
     * Shows the set count with the pause label, in the same spot as the finished layout. The first
     * team's count is always placed first.
     */
    override fun showMatchIsPaused(teamCount: IntArray) {
        val win = teamCount[Game.Team.FIRST.ordinal]
        val loser = teamCount[Game.Team.SECOND.ordinal]

        mScoreFirstTeamTextView.visibility = View.GONE
        mScoreSecondTeamTextView.visibility = View.GONE
        mScoreWinTeamTextView.visibility = View.VISIBLE
        mScoreWinTeamTextView.text = getString(R.string.win_scores, win, loser)

        mMatchFinishTextView.visibility = View.VISIBLE
        mMatchFinishTextView.setText(R.string.label_match_pause)
        // Makes the reason line visible; its text is set separately by one of the show...WinReason
        // methods.
        mMatchFinishReasonTextView.visibility = View.VISIBLE
        mCountContainerLinearLayout.isSelected = false
    }

    override fun setToolbarTitle(title: String, subTitle: String?) {
        // The given title is dropped and the toolbar title is left blank. A non-null subtitle gets
        // the password label prefixed, and a null one stays null.
        val subtitle = subTitle?.let { "${getString(R.string.password)} $subTitle" }
        super.setToolbarTitle("", subtitle)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Refresh is handled here and the event is consumed. Share calls the presenter and then
        // still passes the event to super.
        R.id.action_return -> mJudgingPresenter.onRefreshClicked().let { true }
        R.id.action_share -> mJudgingPresenter.onShareClicked().let { super.onOptionsItemSelected(item) }
        else -> super.onOptionsItemSelected(item)
    }

    override fun setRefreshButtonEnabled(isEnabled: Boolean) {
        // Safe-call, because the menu may not exist yet; the flag below covers that case.
        mReturnMenuItem?.isEnabled = isEnabled
        mRefreshButtonEnabled = isEnabled
    }

    override fun setJudgeViewMode(matchStatus: String, isJudgeMode: Boolean, isSuperTiebreak: Boolean) {
        // The status check ignores case, so "PLAY" and "play" both count as a live match.
        val isPlay = matchStatus.equals("play", true)

        mJudgingSetsView.setJudgeMode(isJudgeMode, isSuperTiebreak)
        // The count container is highlighted only for a spectator while the match is being played.
        mCountContainerLinearLayout.isSelected = !isJudgeMode && isPlay
        mPairShadowLayout.isClickEnabled = isJudgeMode

        mBallProgressView.visibility = if (isPlay) View.VISIBLE else View.GONE
        // Next is shown to the judge only when the match is not in play.
        mNextFrameLayout.visibility = if (isJudgeMode && !isPlay) View.VISIBLE else View.GONE

        // in judge mode side clicks are blocked while the keyboard is shown
        softKeyboard.setListener { isShown -> if (isJudgeMode) mPairShadowLayout.isClickEnabled = !isShown }
    }

    override fun setPairShadowLayoutClickEnabled(isEnabled: Boolean) {
        mPairShadowLayout.isClickEnabled = isEnabled
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The presenter chooses which menu resource to use.
        menuInflater.inflate(mJudgingPresenter.getMenuRes(), menu)
        mReturnMenuItem = menu.findItem(R.id.action_return)
        // Applies any state stored by setRefreshButtonEnabled before the menu existed.
        mReturnMenuItem?.isEnabled = mRefreshButtonEnabled
        return super.onCreateOptionsMenu(menu)
    }
    override fun needShowBackButton() = true
    /**
     * Back goes through the presenter, and handleOnBackPressed does the actual back navigation
     * when called.
     */
    override fun onBackPressed() = mJudgingPresenter.onBackPressed()

    override fun setPlayersName(leftPlayer: String, rightPlayer: String) {
        mFirstTeamInfoView.setName(leftPlayer)
        mSecondTeamInfoView.setName(rightPlayer)
    }

    override fun onLeftSideClicked() {
        mJudgingPresenter.onLeftSideClicked()
        // Haptic feedback follows every side tap that reaches the activity.
        VibrationUtils.vibratePoke(this)
    }

    override fun onRightSideClicked() {
        mJudgingPresenter.onRightSideClicked()
        VibrationUtils.vibratePoke(this)
    }

    override fun showPlayerRefuseWinReason() {
        // These reason setters only change the text; setWinScreen and showMatchIsPaused control
        // whether it is visible.
        mMatchFinishReasonTextView.setText(R.string.message_reason_player_refuse)
    }

    override fun showDisqualificationWinReason() {
        mMatchFinishReasonTextView.setText(R.string.reason_disqualification)
    }

    override fun showMedicalTimeoutWinReason() {
        mMatchFinishReasonTextView.setText(R.string.reason_medical_timeout)
    }

    override fun showWeatherConditionsWinReason() {
        mMatchFinishReasonTextView.setText(R.string.reason_weather_conditions)
    }

    override fun showCanceledWinReason() {
        mMatchFinishReasonTextView.setText(R.string.reason_canceled)
    }

    override fun chooseLeftSide() {
        mPairShadowLayout.chooseLeftSide()
        mBallProgressView.goToLeftPosition(false)
    }

    override fun chooseRightSide() {
        mPairShadowLayout.chooseRightSide()
        mBallProgressView.goToRightPosition(false)
    }

    override fun setTeamPlayersNames(firstTeam: String, secondTeam: String) {
        mFirstTeamInfoView.setName(firstTeam)
        mSecondTeamInfoView.setName(secondTeam)
    }

    override fun handleOnBackPressed() {
        super.onBackPressed()
    }

    override fun showSurvey() {
        val intent = Intent(this, SurveyActivity::class.java)
        // The result comes back in onActivityResult under KEY_SURVEY_CODE.
        startActivityForResult(intent, KEY_SURVEY_CODE)
    }

    // The teams, each set's games and the current game's points, as the screen shows them
    override fun shareMatch(match: Match) {
        // Each set becomes "first:second", so sets [[6, 4], [3, 6]] give "6:4, 3:6". A null score
        // throws here.
        val sets = match.score!!.sets.joinToString(", ") { "${it[Game.Team.FIRST.ordinal]}:${it[Game.Team.SECOND.ordinal]}" }
        val text = getString(R.string.format_share_match, match.firstTeam, match.secondTeam, sets,
                match.getScoreFor(Game.Team.FIRST), match.getScoreFor(Game.Team.SECOND))
        // The chooser lets the user pick the app that receives the plain-text summary.
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any return from the survey, including a cancel, moves on exactly as the Next button
        // does.
        if (requestCode == KEY_SURVEY_CODE) {
            mJudgingPresenter.onButtonNextClicked(false)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Undoes setWinScreen: clears the winner styling, brings back the live score, ball and
     * spacing, and re-enables taps only for the judge.
     */
    override fun resumeGame(isJudgeMode: Boolean) {
        setStylePersonViewForWinner(null)
        mPairShadowLayout.returnOldSide()
        mPairShadowLayout.isClickEnabled = isJudgeMode
        mMatchFinishReasonTextView.visibility = View.GONE
        mMatchFinishTextView.visibility = View.GONE
        mScoreWinTeamTextView.visibility = View.GONE
        mNextFrameLayout.visibility = View.GONE

        mBallProgressView.visibility = View.VISIBLE
        mScoreFirstTeamTextView.visibility = View.VISIBLE
        mScoreSecondTeamTextView.visibility = View.VISIBLE
        mTopSpace.visibility = View.VISIBLE
        mSecondTeamInfoView.setBottomSpaceVisibility(true)
        mSecondTeamInfoView.setTopSpaceVisibility(true)
        mFirstTeamInfoView.setBottomSpaceVisibility(true)
        mFirstTeamInfoView.setTopSpaceVisibility(true)
    }

    override fun showGameStateSelectionDialog(title: String) {
        // Every dialog is shown through supportFragmentManager, and the choice made in it reaches
        // the presenter through selectionListener.
        DialogUtils.createGameStateSelectionDialog(this, title).show(supportFragmentManager)
    }

    override fun showGameCompleteDialog() {
        DialogUtils.createGameCompleteDialog(this).show(supportFragmentManager)
    }

    override fun showGamePauseDialog() {
        DialogUtils.createGamePauseDialog(this).show(supportFragmentManager)
    }

    override fun setDialogStateSelectionListener(dialogStateSelectionListener: OptionDialogFragment.SelectionListener) {
        mDialogStateSelectionListener = dialogStateSelectionListener
    }

    override val selectionListener get() = mDialogStateSelectionListener

    override fun showLooserSelectionDialog(vararg playerNames: String) {
        DialogUtils.createLooserSelectionDialog(this, *playerNames).show(supportFragmentManager)
    }

    override fun onValueSetChanged(teamNumber: Int, numberSet: Int, value: Int) {
        mJudgingPresenter.onValueSetChanged(teamNumber, numberSet, value)
    }

    @OnClick(R.id.framelayout_next)
    fun onButtonNextClicked() = mJudgingPresenter.onButtonNextClicked(false)

    override fun showMatchesActivity() = finishActivity()

    override fun updateMatch(match: Match) {
        runOnUiThread {
            // Wrapped in runOnUiThread so the presenter can call this from any thread. The
            // presenter is notified only after the views are updated.
            mScoreFirstTeamTextView.text = match.getScoreFor(Game.Team.FIRST)
            mScoreSecondTeamTextView.text = match.getScoreFor(Game.Team.SECOND)
            mJudgingSetsView.updateMatch(match)
            mJudgingPresenter.onUpdateSupply()
        }
    }

    override fun updateSetItem(errorSets: List<Int>, changedSet: IntArray, numberSet: Int, currentNumberSet: Int) {
        mJudgingSetsView.updateSetItem(errorSets, changedSet, numberSet, currentNumberSet)
    }

    override fun onKeyboardChange(isShown: Boolean) {
        super.onKeyboardChange(isShown)
        // Keyboard changes are passed to the presenter after the base class has handled them.
        mJudgingPresenter.onKeyboardStateChanged(isShown)
    }

    override fun showToast(message: Int, nameSets: String?) {
        // When nameSets is null, the message's own resource id is used as the format argument. The
        // bar stays for 5000 ms at the bottom.
        CookieBar.build(this).setMessage(getString(message, nameSets ?: message))
                .setBackgroundColor(R.color.black)
                .setCookiePosition(Gravity.BOTTOM)
                .setDuration(5000)
                .show()
    }

    companion object {
        private const val EXTRA_TOURNAMENT = "tournament"
        private const val EXTRA_MATCH = "match"
        private const val EXTRA_JUDGE = "judge"
        private const val EXTRA_REFEREE_STATE = "refereeState"
        private const val EXTRA_TOURNAMENT_ID = "tournamentId"
        private const val EXTRA_MATCH_ID = "matchId"
        /**
         * Request code that tags the survey result in onActivityResult.
         */
        private const val KEY_SURVEY_CODE = 100

        /**
         * Intent for the local path: the match and tournament are sent serialized, either may be
         * null, and the flags are passed to the presenter.
         */
        fun createIntent(context: Context, match: Match?, tournament: Tournament?, isJudgeMode: Boolean, refereeState: Boolean): Intent {
            val intent = Intent(context, JudgingActivity::class.java)
            intent.putExtra(EXTRA_MATCH, match)
            intent.putExtra(EXTRA_TOURNAMENT, tournament)
            intent.putExtra(EXTRA_JUDGE, isJudgeMode)
            intent.putExtra(EXTRA_REFEREE_STATE, refereeState)
            return intent
        }

        fun createIntent(context: Context, tournamentId: String?, matchId: String?): Intent {
            // Reuses the other overload with judge mode and referee state off, then adds the ids.
            // A non-null tournament id makes provideSearchJudgingPresenter choose the id
            // constructor. changeTheme applies WatchTheme.
            val intent = createIntent(context, null, null, false, false)
            intent.putExtra(EXTRA_TOURNAMENT_ID, tournamentId)
            intent.putExtra(EXTRA_MATCH_ID, matchId)
            changeTheme(intent, R.style.WatchTheme)
            return intent
        }
    }
}
