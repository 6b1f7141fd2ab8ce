/*
 * Screen that forwards button clicks, back presses and device location updates to a Moxy-injected
 * presenter, and opens the tournaments, matches or about screens when the presenter asks. The
 * location delegate is created in onCreate, starts listening in onResume and stops in onStop, so
 * the lateinit field is always set before listening begins. Companion factories build the
 * launching intent, either plain, with a theme, or with clear-top and single-top flags.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.lead

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import butterknife.OnClick

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.delegates.GoogleLocationDelegateImpl
import com.pelvera.scoreinpocket.delegates.LocationDelegate
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.model.geo_location.Location
import com.pelvera.scoreinpocket.ui_mvp.activity.about.AboutActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseDynamicThemeActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.matches.MatchesActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.tournaments.TournamentsActivity

import moxy.presenter.InjectPresenter

class LeadActivity : BaseDynamicThemeActivity(null), LeadView, LocationDelegate.OnLocationChangedListener {
	@InjectPresenter
	lateinit var mLeadPresenter: LeadPresenter
	/**
	 * Assigned in onCreate; using it earlier throws because it is lateinit.
	 */
	private lateinit var mLocationDelegate: LocationDelegate

	/**
	 * Both buttons share one handler; any other view id falls through the when and does nothing.
	 */
	@OnClick(R.id.button_create, R.id.button_lead)
	fun onClick(view: View) {
		when (view.id) {
			R.id.button_create -> mLeadPresenter.onCreateClicked()
			R.id.button_lead -> mLeadPresenter.onLeadClicked()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_lead)
		setToolbarTitle("")
		mLocationDelegate = GoogleLocationDelegateImpl(context)
	}

	override fun onResume() {
		super.onResume()
		mLocationDelegate.startListenLocation(this, this)
	}

	override fun onStop() {
		super.onStop()
		mLocationDelegate.stopListenLocation()
	}

	/**
	 * Does not call super, so the activity closes only if the presenter tells the view to finish.
	 */
	override fun onBackPressed() {
		mLeadPresenter.onBackClicked()
	}

	/**
	 * Tournaments starts first and matches second, so matches ends up on top with tournaments
	 * beneath it; a null tournament gets only the base handling.
	 */
	override fun onNewTournamentCreated(tournament: Tournament?) {
		super.onNewTournamentCreated(tournament)
		if (tournament != null) {
			startActivity(TournamentsActivity.createIntent(context, true, false))
			startActivity(MatchesActivity.createIntent(context, tournament, true, false))
		}
	}

	override fun showTournamentsActivity() {
		startActivity(TournamentsActivity.createIntent(context, true, false))
	}

	override fun showAboutActivity() {
		startActivity(AboutActivity.createIntent(context))
	}

	/**
	 * Wraps the raw coordinates in the model type the presenter expects.
	 */
	override fun onLocationChanged(latitude: Double, longitude: Double) {
		mLeadPresenter.onLocationChanged(Location(latitude, longitude))
	}

	override fun needShowBackButton(): Boolean {
		return true
	}

	companion object {
		fun createIntent(context: Context): Intent {
			return Intent(context, LeadActivity::class.java)
		}

		fun createIntent(context: Context, style: Int): Intent {
			val intent = createIntent(context)
			changeTheme(intent, style)
			return intent
		}

		/**
		 * If an instance already sits in the task, the screens above it are cleared and that
		 * instance gets the intent instead of a new one being made.
		 */
		fun createIntentWithClearSingleTopFlag(context: Context): Intent {
			return createIntent(context).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					or Intent.FLAG_ACTIVITY_SINGLE_TOP)
		}
	}
}
