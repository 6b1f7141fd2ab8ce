/*
 * Screen where the user picks which team is the supplying team before judging starts. Ball-slider
 * position callbacks and side taps are forwarded unchanged to ChooseSupplyPresenter, which answers
 * through the ChooseSupplyView methods: these move the ball, highlight a side, dim or restore the
 * prompt text and show or lock the Next button. Pressing Next ends in showJudgeActivity, which
 * opens JudgingActivity and closes this screen. The Match and Tournament must come in the intent
 * extras, because the presenter is built from them.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.choose_supply

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseDynamicThemeActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.judging.JudgingActivity
import com.pelvera.scoreinpocket.ui_mvp.views.BallProgressView
import com.pelvera.scoreinpocket.ui_mvp.views.PairShadowLayout
import com.pelvera.scoreinpocket.ui_mvp.views.PersonInfoView
import com.pelvera.scoreinpocket.utils.VibrationUtils

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ChooseSupplyActivity : BaseDynamicThemeActivity(null), ChooseSupplyView, BallProgressView.PositionListener, PairShadowLayout.onPartClickListener {

    companion object {

        private const val EXTRA_MATCH = "match"
        private const val EXTRA_TOURNAMENT = "tournament"

        /**
         * Both extras are needed: provideChooseSupplyPresenter casts them back with as, so a
         * missing one makes presenter creation fail with an exception.
         */
        fun createIntent(context: Context, match: Match, tournament: Tournament): Intent {
            val intent = Intent(context, ChooseSupplyActivity::class.java)
            intent.putExtra(EXTRA_MATCH, match)
            intent.putExtra(EXTRA_TOURNAMENT, tournament)

            return intent
        }

        /**
         * Prompt text alpha: fully opaque while no side is chosen, dimmed to 0.3 once a side is
         * highlighted or the ball is sent toward an end.
         */
        private const val DEFAULT_TEXT_ALPHA = 1f
        private const val MIN_TEXT_ALPHA = 0.3f
    }

    override fun needShowBackButton(): Boolean {
        return true
    }

    /**
     * Called through the binder's providePresenter when Moxy needs a presenter; it reads this
     * activity's intent, so it only works once the activity has one.
     */
    @ProvidePresenter
    fun provideChooseSupplyPresenter(): ChooseSupplyPresenter {
        val match = intent.getSerializableExtra(EXTRA_MATCH) as Match
        val tournament = intent.getSerializableExtra(EXTRA_TOURNAMENT) as Tournament
        return ChooseSupplyPresenter(match, tournament)
    }

    @BindView(R.id.pair_shadow_layout)
    lateinit var mPairShadowLayout: PairShadowLayout

    @BindView(R.id.personinfoview_first_team)
    lateinit var mFirstTeamInfoView: PersonInfoView

    @BindView(R.id.personinfoview_second_team)
    lateinit var mSecondTeamInfoView: PersonInfoView

    @BindView(R.id.button_next)
    lateinit var mNextButton: Button

    @BindView(R.id.progressview_ball)
    lateinit var mBallProgressView: BallProgressView

    @BindView(R.id.textview_choose_player)
    lateinit var mChoosePlayerTextView: TextView

    @InjectPresenter
    lateinit var mChooseSupplyPresenter: ChooseSupplyPresenter

    /**
     * The listener calls use views from activity_choose_supply, so they come after setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_supply)

        mBallProgressView.setPositionListener(this)
        mPairShadowLayout.setOnPartClickListener(this)
    }

    /**
     * The title from the presenter (the court name) is dropped; the toolbar shows an empty title
     * and the password label followed by the subtitle, e.g. subtitle "1234" gives label + " 1234".
     * A null subtitle is concatenated as "null".
     */
    override fun setToolbarTitle(title: String, subtitle: String?) {
        super.setToolbarTitle("", getString(R.string.password) + " " + subtitle)
    }

    /**
     * Ball position events go straight to the presenter; only the two end positions below also
     * give a short vibration.
     */
    override fun toLeftOfCenter() {
        mChooseSupplyPresenter.progressToLeftOfCenter()
    }

    override fun toRightOfCenter() {
        mChooseSupplyPresenter.progressToRightOfCenter()
    }

    override fun inCenter() {
        mChooseSupplyPresenter.progressInCenter()
    }

    /**
     * Reaching the left end is the event that commits the left choice in the presenter.
     */
    override fun inLeft() {
        mChooseSupplyPresenter.progressInLeft()
        VibrationUtils.vibratePoke(this)
    }

    override fun inRight() {
        mChooseSupplyPresenter.progressInRight()
        VibrationUtils.vibratePoke(this)
    }

    /**
     * A tap on a side only asks the presenter to move the ball; the side is committed later
     * through the position callbacks.
     */
    override fun onLeftSideClicked() {
        mChooseSupplyPresenter.onLeftSideClicked()
    }

    override fun onRightSideClicked() {
        mChooseSupplyPresenter.onRightSideClicked()
    }

    /**
     * true requests the animated move; the prompt dims immediately, not when the ball arrives.
     */
    override fun setProgressToLeftPosition() {
        mBallProgressView.goToLeftPosition(true)
        mChoosePlayerTextView.setAlpha(MIN_TEXT_ALPHA)
    }

    override fun setProgressToRightPosition() {
        mBallProgressView.goToRightPosition(true)
        mChoosePlayerTextView.setAlpha(MIN_TEXT_ALPHA)
    }

    override fun chooseLeftSide() {
        mPairShadowLayout.chooseLeftSide()
        mChoosePlayerTextView.setAlpha(MIN_TEXT_ALPHA)
    }

    override fun chooseRightSide() {
        mPairShadowLayout.chooseRightSide()
        mChoosePlayerTextView.setAlpha(MIN_TEXT_ALPHA)
    }

    /**
     * Back to the undecided state: no side highlighted and the prompt fully opaque again.
     */
    override fun resetChoose() {
        mPairShadowLayout.resetChoose()
        mChoosePlayerTextView.setAlpha(DEFAULT_TEXT_ALPHA)
    }

    /**
     * finish removes this screen from the back stack, so Back from judging does not return to the
     * choice.
     */
    override fun showJudgeActivity(match: Match?, tournament: Tournament?) {
        startActivity(JudgingActivity.createIntent(context, match, tournament, true, true))
        finish()
    }

    /**
     * Locks both inputs so the chosen side cannot change after Next has been pressed.
     */
    override fun disableChoose() {
        mPairShadowLayout.isClickEnabled = false
        mBallProgressView.setEnabledProgress(false)
    }

    override fun setTeamPlayersNames(firstTeam: String?, secondTeam: String?) {
        mFirstTeamInfoView.setName(firstTeam)
        mSecondTeamInfoView.setName(secondTeam)
    }

    @OnClick(R.id.button_next)
    fun onNextButtonClicked() {
        mChooseSupplyPresenter.onNextButtonClicked()
    }

    /**
     * The presenter turns this off on the first Next press, so further taps are not handled.
     */
    override fun setNextButtonClickable(clickable: Boolean) {
        mNextButton.isClickable = clickable
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when it
     * appears.
     */
    override fun setNextButtonVisibleState(visible: Boolean) {
        mNextButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
