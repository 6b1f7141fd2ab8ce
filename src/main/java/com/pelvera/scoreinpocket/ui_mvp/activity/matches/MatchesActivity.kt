/*
 * Shows a tournament's matches in a swipe-to-refresh list and forwards every user action (refresh,
 * match tap, new-game button, back) to MatchesPresenter. In turn, the presenter drives the screen
 * through the MatchesView methods: it replaces or patches list items, stops the refresh spinner,
 * shows or hides the new-game button, and opens the judging or new-game screens. The presenter is
 * built from the launching intent's extras, so callers should start this screen through the
 * createIntent factories.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.matches

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.OnClick

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.MatchItem
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseDynamicThemeActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.judging.JudgingActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.my_tournaments.MyTournamentsActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.new_game.NewGameActivity
import com.pelvera.scoreinpocket.ui_mvp.adapters.MatchesAdapter
import com.pelvera.scoreinpocket.utils.NetworkUtils

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class MatchesActivity : BaseDynamicThemeActivity(null), MatchesView, SwipeRefreshLayout.OnRefreshListener, MatchesAdapter.OnClickListener {

    companion object {
        /**
         * These keys are shared by the intent factories and provideMatchesPresenter, so a key
         * renamed on one side only is no longer found on the other.
         */
        private const val EXTRA_TOURNAMENT_ID = "tournamentId"
        private const val EXTRA_TOURNAMENT = "tournament"
        private const val EXTRA_JUDGE = "judge"
        private const val EXTRA_CREATION = "creation"

        /**
         * The tournament travels as a Serializable extra and is read back with
         * getSerializableExtra, so Tournament must stay serializable.
         */
        fun createIntent(context: Context, tournament: Tournament?, isJudgeMode: Boolean, isCreationMode: Boolean) =
            Intent(context, MatchesActivity::class.java)
                .putExtra(EXTRA_TOURNAMENT, tournament)
                .putExtra(EXTRA_JUDGE, isJudgeMode)
                .putExtra(EXTRA_CREATION, isCreationMode)

        /**
         * Reuses the tournament factory with a null tournament and both flags false, then adds the
         * id so that provideMatchesPresenter takes its id branch. The finished intent is also
         * handed to changeTheme with R.style.WatchTheme.
         */
        fun createIntent(context: Context, tournamentId: String) =
            createIntent(context, null, false, false)
                .putExtra(EXTRA_TOURNAMENT_ID, tournamentId)
                .apply {
                    changeTheme(this, R.style.WatchTheme)
                }

        /**
         * Builds an intent for MyTournamentsActivity, not this screen; CLEAR_TOP with SINGLE_TOP
         * reuses an instance already in the task and finishes the activities above it instead of
         * stacking a new one.
         */
        fun createIntentWithClearSingleTopFlag(context: Context) =
            MyTournamentsActivity.createIntent(context)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }

    @BindView(R.id.recyclerview)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.layout_refresh)
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.button_new_game)
    lateinit var mNewGameButton: Button

    /**
     * Created in onCreate; setList and updateMatch touch it, so they must not run earlier or
     * lateinit throws.
     */
    private lateinit var mAdapter: MatchesAdapter

    @InjectPresenter
    lateinit var mMatchesPresenter: MatchesPresenter

    /**
     * Invoked through the binder's providePresenter when Moxy needs a new presenter instance.
     */
    @ProvidePresenter
    fun provideMatchesPresenter(): MatchesPresenter {
        val tournamentId = intent.getStringExtra(EXTRA_TOURNAMENT_ID)
        val tournament = intent.getSerializableExtra(EXTRA_TOURNAMENT) as Tournament?
        val isJudge = intent.getBooleanExtra(EXTRA_JUDGE, false)
        val isCreationMode = intent.getBooleanExtra(EXTRA_CREATION, false)
        val isOnline = NetworkUtils.isOnline(this)
        // An id takes priority and is paired with the connectivity sampled here, at creation.
        // Without an id, the tournament extra is required: the !! throws NullPointerException if
        // the intent carried neither.
        return if (tournamentId != null) {
            MatchesPresenter(tournamentId, isOnline)
        } else {
            MatchesPresenter(tournament!!, isJudge, isCreationMode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_matches)
        mAdapter = MatchesAdapter()
        mAdapter.setOnClickListener(this)
        mRecyclerView.adapter = mAdapter
        mSwipeRefreshLayout.setOnRefreshListener(this)
    }

    override fun onBackPressed() {
        // The presenter is told first because super then finishes the activity.
        mMatchesPresenter.onBackPressed()
        super.onBackPressed()
    }

    override fun setList(list: List<MatchItem>) {
        mAdapter.setList(list as MutableList<MatchItem>)
    }

    /**
     * The spinner starts on its own when the user swipes; it stays visible until the presenter
     * calls this.
     */
    override fun stopRefreshing() {
        mSwipeRefreshLayout.isRefreshing = false
    }

    override fun setNewGameButtonState(visible: Boolean) {
        mNewGameButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onRefresh() {
        mMatchesPresenter.onRefresh()
    }

    override fun onMatchClicked(match: Match) {
        mMatchesPresenter.onMatchClicked(match)
    }

    override fun updateMatch(match: MatchItem, position: Int) {
        // The presenter may call this off the main thread, and adapter changes must happen on the
        // main thread.
        runOnUiThread {
            mAdapter.updateMatch(match, position)
        }
    }

    @OnClick(R.id.button_new_game)
    fun onClick(view: View) {
        if(view.id == R.id.button_new_game){
            mMatchesPresenter.onNewGameClicked()
        }
    }

    override fun showJudgingActivity(match: Match, tournament: Tournament, isJudgeMode: Boolean, refereeState: Boolean) {
        startActivity(JudgingActivity.createIntent(context, match, tournament, isJudgeMode, refereeState))
    }

    override fun showNewGameActivity(tournament: Tournament) {
        startActivity(NewGameActivity.createIntent(context, tournament))
    }

    override fun needShowBackButton(): Boolean = true
}
