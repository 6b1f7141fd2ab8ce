/*
 * Shows tournaments in a pull-to-refresh list with sticky headers and serves as the view for
 * TournamentsPresenter. Filter menu taps, item clicks, refreshes, password dialog buttons and
 * location updates all go to the presenter. The presenter answers through the overridden view
 * methods to fill the list, switch to the empty state and open the filter or matches screens. It
 * is built from the judge and creation extras that the companion's createIntent helpers put in the
 * launching intent. Location listening runs only between onResume and onPause, so updates reach
 * the presenter only while the screen is in front.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.tournaments

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.percentlayout.widget.PercentRelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.delegates.GoogleLocationDelegateImpl
import com.pelvera.scoreinpocket.delegates.LocationDelegate
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.model.geo_location.Location
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseDynamicThemeActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.filter.FilterActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.matches.MatchesActivity
import com.pelvera.scoreinpocket.ui_mvp.adapters.TournamentsAdapter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class TournamentsActivity : BaseDynamicThemeActivity(null), TournamentsView, TournamentsAdapter.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener, LocationDelegate.OnLocationChangedListener {
    @InjectPresenter
    lateinit var mTournamentsPresenter: TournamentsPresenter

    @BindView(R.id.layout_refresh)
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    @BindView(R.id.recyclerview)
    lateinit var mRecyclerView: RecyclerView
    @BindView(R.id.layout_empty_info_container)
    lateinit var mNothingFindContainer: PercentRelativeLayout

    private lateinit var mAdapter: TournamentsAdapter
    private lateinit var mStickyHeaderDecoration: StickyHeaderDecoration

    private var mPasswordDialog: AlertDialog? = null

    private lateinit var mLocationDelegate: LocationDelegate

    /**
     * Moxy calls this through the presenter binder to build the presenter. A missing extra reads
     * as false, so the one-argument createIntent opens the screen in neither judge nor creation
     * mode.
     */
    @ProvidePresenter
    fun provideTournamentsPresenter(): TournamentsPresenter {
        return TournamentsPresenter(
            intent.getBooleanExtra(EXTRA_JUDGE, false),
            intent.getBooleanExtra(EXTRA_CREATION, false)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tournaments)
        mSwipeRefreshLayout.setOnRefreshListener(this)
        mAdapter = TournamentsAdapter()
        mAdapter.setClickListener(this)
        mRecyclerView.adapter = mAdapter
        // The decoration takes the adapter as its header source, so it can only be built after the
        // adapter exists.
        mStickyHeaderDecoration = StickyHeaderDecoration(mAdapter)
        mRecyclerView.addItemDecoration(mStickyHeaderDecoration)
        mLocationDelegate = GoogleLocationDelegateImpl(context)
        // The returned location is dropped here; requestLastKnownLocation makes the same call
        // again when the presenter needs it.
        mLocationDelegate.getLastKnownLocation()
    }

    override fun onResume() {
        super.onResume()
        // Listening is paired with stopListenLocation in onPause, so no updates are forwarded
        // while the activity is paused.
        mLocationDelegate.startListenLocation(this, this)
    }

    override fun onPause() {
        mLocationDelegate.stopListenLocation()
        super.onPause()
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.tournaments_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the filter item is handled here; every other item, such as the back arrow, falls
        // through to super.
        if (item.itemId == R.id.action_filter) {
            mTournamentsPresenter.onFilterClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setTournamentList(list: MutableList<Tournament>) {
        // Cached header views belong to the old list positions, so the cache is cleared before the
        // new list is set to keep stale headers from being drawn.
        mStickyHeaderDecoration.clearHeaderCache()
        mAdapter.setList(list)
    }

    override fun updateTournament(tournament: Tournament, position: Int) {
        // runOnUiThread lets the presenter call this from any thread; on the UI thread it runs at
        // once, otherwise it is posted.
        runOnUiThread { mAdapter.updateTournament(tournament, position) }
    }

    override fun showFilterActivity(location: Location?, isJudgeMode: Boolean) {
        startActivity(FilterActivity.createIntent(context, location, isJudgeMode))
    }

    override fun showMatchesActivity(tournament: Tournament, isJudgeMode: Boolean, isCreationMode: Boolean) {
        startActivity(MatchesActivity.createIntent(context, tournament, isJudgeMode, isCreationMode))
    }

    override fun requestLastKnownLocation() {
        // Does nothing when no last location is known. Otherwise the fix goes to the presenter
        // along the same path as a live update.
        val lastKnownLocation = mLocationDelegate.getLastKnownLocation() ?: return

        onLocationChanged(lastKnownLocation.latitude, lastKnownLocation.longitude)
    }

    override fun showPasswordDialog(tournamentName: String?, passwordLength: Int) {
        val tealColor = ContextCompat.getColor(context, R.color.teal)
        val grayColor = ContextCompat.getColor(context, R.color.black_38)
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        var okButton: Button? = null
        val view: View = inflater.inflate(R.layout.dialog_tournament_password, null)
        val editText = view.findViewById<EditText>(R.id.edittext_password)
        (view.findViewById<View>(R.id.textview_title) as TextView).text = tournamentName
        builder.setView(view)
        builder.setPositiveButton(R.string.ok) { _, _ ->
            mTournamentsPresenter.onPasswordConfirmClicked(
                editText.text.toString()
            )
        }
        builder.setNegativeButton(R.string.cancel) { _, _ -> mTournamentsPresenter.onPasswordDialogCancel() }
        mPasswordDialog = builder.create()
        // Asks for the soft keyboard to appear as soon as the dialog opens, so the password can be
        // typed at once.
        mPasswordDialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        mPasswordDialog?.show()
        // getButton returns a button only after show(), which is why this lookup follows show. If
        // it still yields null, the watcher's calls below do nothing.
        okButton = mPasswordDialog?.getButton(DialogInterface.BUTTON_POSITIVE) ?: okButton

        // The confirm button is enabled only when the password has the expected length
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Example: with passwordLength 4, "123" keeps the button disabled and gray, "1234"
                // enables it in teal, and a fifth digit disables it again.
                okButton?.isEnabled = s.length == passwordLength
                okButton?.setTextColor(if (s.length == passwordLength) tealColor else grayColor)
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Back presses and outside taps report a cancel to the presenter, just like the Cancel
        // button.
        mPasswordDialog?.setOnCancelListener { mTournamentsPresenter.onPasswordDialogCancel() }
        // Setting empty text fires onTextChanged with length 0, so the OK button starts disabled
        // and gray unless passwordLength is 0.
        editText.setText("")
    }

    override fun hidePasswordDialog() {
        // Does nothing when no dialog was created or it is already closed.
        if (mPasswordDialog != null && mPasswordDialog!!.isShowing) {
            mPasswordDialog!!.dismiss()
        }
    }

    override fun setNothingFindInfoState(visible: Boolean) {
        // The list and the empty-info container are never shown together: one is GONE whenever the
        // other is VISIBLE.
        mRecyclerView.visibility = if (visible) View.GONE else View.VISIBLE
        mNothingFindContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setSwipeRefreshingState(refresh: Boolean) {
        mSwipeRefreshLayout.isRefreshing = refresh
    }

    override fun onTournamentClick(tournament: Tournament) {
        mTournamentsPresenter.onTournamentClicked(tournament)
    }

    override fun onRefresh() {
        mTournamentsPresenter.onRefresh()
    }

    override fun onLocationChanged(latitude: Double, longitude: Double) {
        mTournamentsPresenter.onLocationChanged(latitude, longitude)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        mLocationDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        // A dialog still on screen is closed so it does not outlive the activity. Its cancel
        // listener is removed first, so teardown is not reported to the presenter as a cancel.
        mPasswordDialog?.let {
            if (it.isShowing) {
                it.setOnCancelListener(null)
                it.dismiss()
            }
        }
        super.onDestroy()
    }

    override fun needShowBackButton(): Boolean {
        return true
    }

    companion object {
        /**
         * Extra keys read back in provideTournamentsPresenter; both builders and the reader must
         * use the same keys.
         */
        private const val EXTRA_JUDGE = "judge"
        private const val EXTRA_CREATION = "creation"
        fun createIntent(context: Context): Intent {
            return Intent(context, TournamentsActivity::class.java)
        }

        fun createIntent(context: Context, isJudgeMode: Boolean, isCreationMode: Boolean): Intent {
            val intent = createIntent(context)
            intent.putExtra(EXTRA_JUDGE, isJudgeMode)
            intent.putExtra(EXTRA_CREATION, isCreationMode)
            return intent
        }

        fun createIntentWithClearSingleTopFlag(context: Context): Intent {
            // If an instance already sits in the task, the activities above it are cleared and
            // that instance gets the intent instead of a new one. No mode extras are added, so a
            // newly created instance starts with both modes false.
            return createIntent(context).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        /**
         * Builds the same intent as the three-argument version, then hands it and styleId to
         * changeTheme.
         */
        fun createIntent(context: Context, isJudgeMode: Boolean, isCreationMode: Boolean, styleId: Int): Intent {
            val intent = createIntent(context, isJudgeMode, isCreationMode)
            changeTheme(intent, styleId)
            return intent
        }
    }
}
