package com.pelvera.scoreinpocket

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.data.SurveyManager
import com.pelvera.scoreinpocket.model.AuthData
import com.pelvera.scoreinpocket.model.Filter
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.model.geo_location.Location
import com.pelvera.scoreinpocket.model.geo_location.LocationInfo
import com.pelvera.scoreinpocket.ui_mvp.activity.filter.FilterActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.search_cities.SearchCitiesActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.search_country.SearchCountryActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.tournaments.TournamentsActivity
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

// Job: choose the country and cities to browse (tournaments menu -> filter -> country and city search -> tournaments).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // every country row on screen
class ChooseCountryAndCitiesTest {
    private val server = TestHost.server
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server.reset()
        // The default filter's country comes from the SIM (the IP service finds none for loopback)
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setSimCountryIso("ru")
    }

    private fun <T : Any> value(observable: Observable<T>): T {
        var got: T? = null
        observable.subscribe({ got = it }, { throw AssertionError(it) })
        TestHost.waitFor { got != null }
        return got!!
    }

    // A signed-in user's tournament at each position
    private fun createTournaments(vararg at: Pair<String, Location>) {
        val repository = SurveyManager(app).dataRepository
        value(repository.signIn("+79001112233", null))
        ScoreBoardApplication.appComponent.userManager.token =
            value(repository.verifyCode(AuthData("+79001112233", server.lastSmsCode("+79001112233"), false))).token
        for ((name, location) in at) {
            val place = value(repository.getFullLocationInfoObservable(location, "en")).first()
            value(repository.getCreateTournamentObservable(Tournament().apply {
                this.name = name
                locationInfo = LocationInfo(placeId = place.placeId)
                password = "12345"
            }))
        }
    }

    private fun <A : Activity> start(cls: Class<A>, intent: Intent): ActivityController<A> =
        Robolectric.buildActivity(cls, intent).setup()

    // The activity that [from] starts, with [from] stopped behind it
    private fun <A : Activity> next(from: ActivityController<*>, cls: Class<A>): ActivityController<A> {
        val shadow = shadowOf(from.get())
        TestHost.waitFor { shadow.peekNextStartedActivity() != null }
        val intent = shadow.nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return start(cls, intent).also { from.pause().stop() }
    }

    // [from] finishes and [back] comes to the front again
    private fun back(from: ActivityController<*>, back: ActivityController<*>) {
        TestHost.waitFor { from.get().isFinishing }
        from.pause().stop().destroy()
        back.restart().resume()
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else if (v is TextView && v.isShown) listOf(v.text.toString()) else emptyList()

    // The list's row that shows [text]
    private fun row(activity: Activity, text: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        var found: View? = null
        try { TestHost.waitFor {
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
            found != null
        } } catch (e: IllegalStateException) { println("DEBUG " + activity.javaClass.simpleName + ": " + texts(activity.window.decorView) + " count=" + list.adapter?.itemCount + " children=" + list.childCount); throw e }
        return found!!
    }

    private fun openTournaments(): ActivityController<TournamentsActivity> {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = start(Class.forName(launch.component!!.className) as Class<Activity>, launch)
        splash.get().findViewById<View>(R.id.button_watch).performClick()
        return next(splash, TournamentsActivity::class.java)
    }

    @Test
    fun filterFromTournaments_countryAndTwoCities_listsTheirTournaments() {
        createTournaments("Moscow Cup" to Location(55.75, 37.62), "Bronx Open" to Location(40.71, -74.0),
            "Windy Open" to Location(41.88, -87.63))
        val tournaments = openTournaments()
        row(tournaments.get(), "Moscow Cup")
        shadowOf(tournaments.get()).clickMenuItem(R.id.action_filter)

        val filter = next(tournaments, FilterActivity::class.java)
        row(filter.get(), "Russia").findViewById<View>(R.id.linearlayout_country_container).performClick()
        val countries = next(filter, SearchCountryActivity::class.java)
        row(countries.get(), "United States").performClick()
        TestHost.waitFor { server.subscriptions().values.any { it["country"] == "US" } }
        countries.get().onBackPressed()
        back(countries, filter)

        row(filter.get(), "United States").findViewById<View>(R.id.linearlayout_cities_container).performClick()
        val cities = next(filter, SearchCitiesActivity::class.java)
        row(cities.get(), "United States").performClick()
        row(cities.get(), "New York").performClick()
        row(cities.get(), "Los Angeles").performClick()
        cities.get().onBackPressed()
        back(cities, filter)

        row(filter.get(), "New York, Los Angeles")
        filter.get().findViewById<View>(R.id.button_show_tournaments).performClick()
        back(filter, tournaments)
        val saved: Filter = value(SurveyManager(app).dataRepository.getFilterObservable())
        assertEquals(listOf("US", "us-new-york", "us-los-angeles"), listOf(saved.country!!.placeId) + saved.citiesListIds)
        // only the tournament in New York: not Moscow's, not Chicago's
        val list = tournaments.get().findViewById<RecyclerView>(R.id.recyclerview)
        TestHost.waitFor { list.adapter!!.itemCount == 1 && list.childCount == 1 && "Bronx Open" in texts(list) }
        assertEquals("United States", tournaments.get().supportActionBar!!.title)
    }
}
