/*
 * Shows the user's tournaments in a list with sticky headers and sends user actions and location
 * fixes to a Moxy presenter. The presenter answers through the MyTournamentsView callbacks: it
 * sets the list, switches the empty state and the refresh spinner, and opens matches. The judge
 * and creation flags come in as intent extras and are read once, when the presenter is provided.
 * Location listening runs only from onResume to onPause, and permission results are passed on to
 * the location delegate.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.my_tournaments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.OnClick

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.delegates.GoogleLocationDelegateImpl
import com.pelvera.scoreinpocket.delegates.LocationDelegate
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseView
import com.pelvera.scoreinpocket.ui_mvp.activity.matches.MatchesActivity
import com.pelvera.scoreinpocket.ui_mvp.adapters.TournamentsAdapter

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class MyTournamentsActivity : BaseActivity(BaseView.ScreenMenu.MY_TOURNAMENTS), MyTournamentsView,
        TournamentsAdapter.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        LocationDelegate.OnLocationChangedListener, View.OnClickListener {

    companion object {
        /**
         * Extra keys for the two mode flags. The one-argument createIntent leaves both out, so the
         * presenter gets the defaults from provideMyTournamentsPresenter.
         */
        private const val EXTRA_JUDGE = "judge"
        private const val EXTRA_CREATION = "creation"
        fun createIntent(context: Context): Intent = Intent(context, MyTournamentsActivity::class.java)
        fun createIntent(context: Context, isJudgeMode: Boolean, isCreationMode: Boolean): Intent =
                createIntent(context).apply {
                    putExtra(EXTRA_JUDGE, isJudgeMode)
                    putExtra(EXTRA_CREATION, isCreationMode)
                }
    }

    @InjectPresenter
    lateinit var myTournamentsPresenter: MyTournamentsPresenter

    /**
     * Moxy calls this to build the presenter. Missing extras default to judge true and creation
     * false, so createIntent(context) alone opens in judge mode without creation.
     */
    @ProvidePresenter
    fun provideMyTournamentsPresenter() = MyTournamentsPresenter(
            intent.getBooleanExtra(EXTRA_JUDGE, true),
            intent.getBooleanExtra(EXTRA_CREATION, false)
    )

    /**
     * Views looked up by id in activity_my_tournaments, which onCreate sets as the content view.
     */
    @BindView(R.id.recyclerview)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.drawer_layout)
    lateinit var drawerLayout: DrawerLayout
    @BindView(R.id.layout_refresh)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    @BindView(R.id.layout_empty_info_container)
    lateinit var nothingFindContainer: View
    @BindView(R.id.textview_title)
    lateinit var title: TextView
    @BindView(R.id.button_new_game)
    lateinit var newGameButton: Button

    /**
     * Built when the activity is constructed and registered for tournament clicks, so
     * onTournamentClick receives taps from the start.
     */
    private val adapter = TournamentsAdapter().apply {
        setClickListener(this@MyTournamentsActivity)
    }
    private lateinit var locationDelegate: LocationDelegate
    /**
     * Built on the same adapter, so headers are drawn from its items. Its cache has to be cleared
     * whenever the list is replaced.
     */
    private var stickyHeaderDecoration = StickyHeaderDecoration(adapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_tournaments)
        // Must be assigned here, before onResume first calls startListenLocation, or the lateinit
        // field throws.
        locationDelegate = GoogleLocationDelegateImpl(context)
        locationDelegate.getLastKnownLocation()

        swipeRefreshLayout.setOnRefreshListener(this)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(stickyHeaderDecoration)
        title.setText(R.string.title_my_tournaments_item)
    }

    override fun onResume() {
        super.onResume()
        // The activity serves as both the host and the listener; updates arrive through
        // onLocationChanged.
        locationDelegate.startListenLocation(this, this)
    }

    override fun onPause() {
        // Stopped before super.onPause, so no updates are delivered while the screen is in the
        // background.
        locationDelegate.stopListenLocation()
        super.onPause()
    }

    // A tournament created from this screen's new game is listed on return
    override fun onNewTournamentCreated(tournament: Tournament?) {
        super.onNewTournamentCreated(tournament)
        // A null tournament means nothing was created, so the list is not reloaded.
        if (tournament != null) {
            myTournamentsPresenter.onRefresh()
        }
    }

    override fun showMatchesActivity(tournament: Tournament, isJudgeMode: Boolean, isCreationMode: Boolean) {
        startActivity(MatchesActivity.createIntent(context, tournament, isJudgeMode, isCreationMode))
    }

    override fun setTournamentList(list: List<Tournament>) {
        // Cleared before the new list is set, so headers are worked out again for the new items
        // instead of being reused from the old ones.
        stickyHeaderDecoration.clearHeaderCache()
        adapter.setList(list)
    }

    override fun updateTournament(tournament: Tournament, position: Int) {
        // Moves the adapter change onto the UI thread, so the presenter may call this from any
        // thread.
        runOnUiThread {
            adapter.updateTournament(tournament, position)
        }
    }

    override fun requestLastKnownLocation() {
        // Null when the delegate has no fix yet; in that case nothing is reported to the
        // presenter.
        val location = locationDelegate.getLastKnownLocation()
        location?.run { onLocationChanged(latitude, longitude) }
    }

    override fun setNothingFindInfoState(visible: Boolean) {
        // Exactly one of the two views is shown: true hides the list and shows the empty info,
        // false does the reverse.
        recyclerView.visibility = if (!visible) View.VISIBLE else View.GONE
        nothingFindContainer.visibility = if (!visible) View.GONE else View.VISIBLE
    }

    override fun setSwipeRefreshingState(refresh: Boolean) {
        swipeRefreshLayout.isRefreshing = refresh
    }

    override fun onTournamentClick(tournament: Tournament) {
        myTournamentsPresenter.onTournamentClicked(tournament)
    }

    override fun onRefresh() {
        myTournamentsPresenter.onRefresh()
    }

    override fun onLocationChanged(latitude: Double, longitude: Double) {
        myTournamentsPresenter.onLocationChanged(latitude, longitude)
        myTournamentsPresenter.onLocationChanged(
                com.pelvera.scoreinpocket.model.geo_location.Location(latitude, longitude))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passed on after the base handling, so the location delegate sees the same permission
        // outcome.
        locationDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @OnClick(R.id.button_new_game, R.id.button_drawer_menu)
    override fun onClick(v: View?) {
        // Reached through the @OnClick binding for both ids. A null view or any other id does
        // nothing.
        when (v?.id) {
            R.id.button_drawer_menu -> drawerLayout.openDrawer(GravityCompat.START)
            R.id.button_new_game -> myTournamentsPresenter.onNewGameClicked()
        }
    }
}
