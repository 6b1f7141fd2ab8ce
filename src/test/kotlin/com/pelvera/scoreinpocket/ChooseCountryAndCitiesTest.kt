/*
 * Drives the country and city screens under Robolectric against the test server. setUp resets the
 * server and sets the SIM country before each test. A test creates tournaments where it needs them
 * and moves between activities with TestHost.next and the back helper. Lists are read through row
 * and listed, which see only the rows the RecyclerView has attached. The checks cover the saved
 * filter, the tournament list and the count on the show button, for search, voice input, a missing
 * country, an unreachable backend, and a country taken from the position.
 */
package com.pelvera.scoreinpocket

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.speech.RecognizerIntent
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvera.scoreinpocket.data.SurveyManager
import com.pelvera.scoreinpocket.model.Country
import com.pelvera.scoreinpocket.model.Filter
import com.pelvera.scoreinpocket.model.geo_location.Location
import com.pelvera.scoreinpocket.ui_mvp.activity.filter.FilterActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.filter.FilterPresenter
import com.pelvera.scoreinpocket.ui_mvp.activity.search_cities.SearchCitiesActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.search_country.SearchCountryActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.tournaments.TournamentsActivity
import io.reactivex.schedulers.Schedulers
import java.net.ServerSocket
import java.util.Locale
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        TestHost.simCountry("ru")
    }

    // A signed-in user's tournament at each position (no options of its own)
    private fun createTournaments(vararg at: Pair<String, Location>) {
        TestHost.signIn("+79001112233")
        for ((name, location) in at) TestHost.createTournament(name, location, options = null)
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so the
     * returned controller's activity is already on screen.
     */
    private fun <A : Activity> start(cls: Class<A>, intent: Intent): ActivityController<A> =
        Robolectric.buildActivity(cls, intent).setup()

    // [from] finishes and [back] comes to the front again
    private fun back(from: ActivityController<*>, back: ActivityController<*>) {
        // Robolectric does not move other activities through their lifecycle when one finishes, so
        // the test destroys [from] and restarts [back] itself.
        TestHost.waitFor { from.get().isFinishing }
        from.pause().stop().destroy()
        back.restart().resume()
    }

    // The list's row that shows [text]
    private fun row(activity: Activity, text: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        var found: View? = null
        TestHost.waitFor {
            // Only children the RecyclerView has attached are searched, so a row that is not laid
            // out cannot match. The search repeats on each waitFor try, which also covers rows
            // that arrive after loading.
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in TestHost.texts(it) }
            found != null
        }
        return found!!
    }

    private fun openTournaments(): ActivityController<TournamentsActivity> {
        // The splash screen's watch button leads to the tournaments list, as the TestHost.next
        // call below expects.
        val splash = TestHost.launch(R.id.button_watch)
        splash.get().findViewById<View>(R.id.button_watch).performClick()
        return TestHost.next(splash, TournamentsActivity::class.java)
    }

    @Test
    fun filterFromTournaments_countryAndTwoCities_listsTheirTournaments() {
        createTournaments("Moscow Cup" to Location(55.75, 37.62), "Bronx Open" to Location(40.71, -74.0),
            "Windy Open" to Location(41.88, -87.63))
        val tournaments = openTournaments()
        // Waiting for the Moscow row makes sure the list has loaded for the default country, taken
        // from the SIM, before the filter is opened.
        row(tournaments.get(), "Moscow Cup")
        shadowOf(tournaments.get()).clickMenuItem(R.id.action_filter)

        val filter = TestHost.next(tournaments, FilterActivity::class.java)
        // The click goes to the country container inside the row, which opens the country search,
        // as the TestHost.next call below expects.
        row(filter.get(), "Russia").findViewById<View>(R.id.linearlayout_country_container).performClick()
        val countries = TestHost.next(filter, SearchCountryActivity::class.java)
        row(countries.get(), "United States").performClick()
        // Waiting until the server holds a subscription with country US means the choice has
        // reached it before the screen is left.
        TestHost.waitFor { server.subscriptions().values.any { it["country"] == "US" } }
        countries.get().onBackPressed()
        back(countries, filter)

        row(filter.get(), "United States").findViewById<View>(R.id.linearlayout_cities_container).performClick()
        // The screen and each tap ask for the count: the answers come in the order asked
        val cities = TestHost.inOrder {
            TestHost.next(filter, SearchCitiesActivity::class.java).also { cities ->
                row(cities.get(), "United States").performClick()
                // After the country row and these two city taps, the saved cities are New York and
                // Los Angeles, as the later assertion shows. Of the three tournaments, only Bronx
                // Open matches them, so the count reads 1.
                row(cities.get(), "New York").performClick()
                row(cities.get(), "Los Angeles").performClick()
                val count = cities.get().findViewById<TextView>(R.id.button_show_tournaments)
                TestHost.waitFor { count.text == "Show 1 tournament" }
            }
        }
        cities.get().onBackPressed()
        back(cities, filter)

        // The filter row now lists the chosen cities in the order they were tapped.
        row(filter.get(), "New York, Los Angeles")
        filter.get().findViewById<View>(R.id.button_show_tournaments).performClick()
        back(filter, tournaments)
        // The filter is read back through the repository, which shows the choice was stored, not
        // just displayed.
        val saved: Filter = TestHost.value(SurveyManager(app).dataRepository.getFilterObservable())
        // The expected list is the country's placeId followed by each city's ID, in tap order.
        assertEquals(listOf("US", "us-new-york", "us-los-angeles"), listOf(saved.country!!.placeId) + saved.citiesListIds)
        // only the tournament in New York: not Moscow's, not Chicago's
        val list = tournaments.get().findViewById<RecyclerView>(R.id.recyclerview)
        // Both the adapter count and the attached children are checked, so a leftover row from the
        // earlier Moscow list cannot pass.
        TestHost.waitFor { list.adapter!!.itemCount == 1 && list.childCount == 1 && "Bronx Open" in TestHost.texts(list) }
        assertEquals("United States", tournaments.get().supportActionBar!!.title)
    }

    /**
     * A filter for Russia built locally, so the screens can be started directly from an intent
     * without going through the menus.
     */
    private fun russia() = Filter().apply { country = Country().apply { id = "RU"; placeId = "RU"; name = "Russia" } }

    private fun listed(activity: Activity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        // Each row's label is taken to be the first text under it.
        return (0 until list.childCount).map { TestHost.texts(list.getChildAt(it)).first() }
    }

    @Test
    fun searchTermOrVoiceResult_narrowsTheCountriesFromTheLocalDatabase() = TestHost.inOrder {
        // the list's copy in the database, and each term's tournament count, answer before the next term's search
        val loading = CountDownLatch(1)
        // Blocks RxJava's single scheduler until the latch opens, so anything the screen schedules
        // there stays queued while the search box is opened and closed.
        Schedulers.single().scheduleDirect { loading.await() }
        val countries = start(SearchCountryActivity::class.java, SearchCountryActivity.createIntent(app, russia(), false)).get()
        // the search opened and closed while the list still loads
        try {
            shadowOf(countries).clickMenuItem(R.id.action_search)
            countries.findViewById<ViewGroup>(R.id.searchbox).getChildAt(0).performClick()
        } finally {
            // countDown sits in finally so the scheduler is released even if a click throws.
            // Schedulers.single is shared across the whole process, so a blocked thread would
            // stall later work.
            loading.countDown()
        }
        TestHost.waitFor { listed(countries).size == 6 }
        shadowOf(countries).clickMenuItem(R.id.action_search)
        // Matching ignores case: uni gives United Kingdom and United States.
        TestHost.searchField(countries).setText("uni")
        TestHost.waitFor { listed(countries) == listOf("United Kingdom", "United States") }

        TestHost.searchField(countries).setText("")
        // The visible image button other than the box's first child starts speech input, as the
        // started-for-result intent read next shows.
        val box = countries.findViewById<ViewGroup>(R.id.searchbox)
        (0 until box.childCount).map { box.getChildAt(it) }.filterIsInstance<ImageButton>().first { it.isShown && it != box.getChildAt(0) }.performClick()
        val voice = shadowOf(countries).nextStartedActivityForResult
        // The recognizer returns two results, and the list ends up narrowed to Germany, which germ
        // matches.
        shadowOf(countries).receiveResult(voice.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("germ", "term")))
        TestHost.waitFor { listed(countries) == listOf("Germany") }

        TestHost.searchField(countries).setText("xyz")
        TestHost.waitFor { listed(countries).isEmpty() }
        // With no match, the message appears and the show button becomes INVISIBLE, so it keeps
        // its space in the layout.
        assertTrue("No countries found" in TestHost.texts(countries.window.decorView))
        assertEquals(View.INVISIBLE, countries.findViewById<View>(R.id.button_show_tournaments).visibility)
    }

    // No country from the SIM, the IP service or the locale (Australia is not served)
    @Test
    @Config(qualifiers = "en-rAU-h1000dp")
    fun noCountry_filterAsksForOne_andACountryWithoutTournamentsLeadsBackToTheTournaments() {
        createTournaments("Moscow Cup" to Location(55.75, 37.62))
        TestHost.simCountry("")
        val tournaments = openTournaments()
        TestHost.waitFor { tournaments.get().findViewById<View>(R.id.layout_empty_info_container).isShown }
        shadowOf(tournaments.get()).clickMenuItem(R.id.action_filter)

        val filter = TestHost.next(tournaments, FilterActivity::class.java)
        val ask = filter.get().findViewById<View>(R.id.linearlayout_empty_info_container)
        TestHost.waitFor { ask.isShown }
        assertTrue("No filter set. Tap to choose a country." in TestHost.texts(ask))
        ask.performClick()

        val countries = TestHost.next(filter, SearchCountryActivity::class.java)
        TestHost.waitFor { listed(countries.get()).size == 6 }
        shadowOf(countries.get()).clickMenuItem(R.id.action_search)
        TestHost.searchField(countries.get()).setText("spa")
        TestHost.waitFor { listed(countries.get()) == listOf("Spain") }
        row(countries.get(), "Spain").performClick()
        val show = countries.get().findViewById<TextView>(R.id.button_show_tournaments)
        // Spain has no tournaments here, so once the subscription exists the button shows No
        // tournaments instead of a count.
        TestHost.waitFor { server.subscriptions().values.any { it["country"] == "ES" } }
        TestHost.waitFor { show.text == "No tournaments" }
        // For a country without tournaments, the button starts TournamentsActivity with
        // FLAG_ACTIVITY_CLEAR_TOP. This returns to the existing tournaments screen instead of
        // stacking a new one.
        show.performClick()
        val intent = shadowOf(countries.get()).nextStartedActivity
        assertEquals(TournamentsActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // The stored filter is still the null filter, so choosing Spain was not saved.
        assertTrue(TestHost.value(SurveyManager(app).dataRepository.getFilterObservable()).isNullFilter)
    }

    // Countries and cities listed with the backend unreachable, from what earlier calls stored
    @Test
    fun backendDown_countriesAndCitiesFromTheCache() = TestHost.inOrder {
        // the lists are stored before the next screen reads them
        start(SearchCountryActivity::class.java, SearchCountryActivity.createIntent(app, russia(), false))
            .also { c -> TestHost.waitFor { listed(c.get()).size == 6 } }.pause().stop().destroy()
        start(SearchCitiesActivity::class.java, SearchCitiesActivity.createIntent(app, russia(), false))
            .also { c -> TestHost.waitFor { listed(c.get()).size == 3 } }.pause().stop().destroy()

        // The app starts again, its backend address now a closed port
        val url = System.getProperty("scoreinpocket.api_url")
        // ServerSocket(0) takes a free port and use closes it straight away, so the address points
        // at a port nothing listens on and every request fails to connect.
        System.setProperty("scoreinpocket.api_url", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort } + "/")
        try {
            // Runs the application's start-up again after the property change, so whatever it
            // builds from the property sees the closed port.
            app.onCreate()
            val countries = start(SearchCountryActivity::class.java, SearchCountryActivity.createIntent(app, russia(), false)).get()
            TestHost.waitFor { listed(countries).size == 6 }
            val cities = start(SearchCitiesActivity::class.java, SearchCitiesActivity.createIntent(app, russia(), false)).get()
            TestHost.waitFor { listed(cities) == listOf("Russia", "Kazan", "Moscow") }
            shadowOf(cities).clickMenuItem(R.id.action_search)
            TestHost.searchField(cities).setText("mos")
            TestHost.waitFor { listed(cities) == listOf("Moscow") }
        } finally {
            // The finally block restores the property so later tests in the same JVM reach the
            // test server again.
            System.setProperty("scoreinpocket.api_url", url)
        }
    }

    // No saved filter and no country code, but a known position: its geocoded country is the default
    @Test
    @Config(qualifiers = "en-rAU")
    fun noSavedFilter_countryFromThePosition() {
        createTournaments("Berlin Cup" to Location(52.52, 13.40))
        TestHost.simCountry("")
        // The permission, an enabled GPS provider and a last known fix at the Berlin tournament's
        // coordinates give the filter a position to geocode.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, android.location.Location("gps").apply { latitude = 52.52; longitude = 13.4; time = 1 })
        // A FilterPresenter is built here only to reach its geocoder and set the address its
        // shadow returns, with Germany as the country name.
        shadowOf(FilterPresenter(null, false).geocoder).setFromLocation(listOf(Address(Locale.US).apply { countryName = "Germany" }))
        val tournaments = openTournaments()
        TestHost.waitFor { tournaments.get().findViewById<View>(R.id.layout_empty_info_container).isShown }
        shadowOf(tournaments.get()).clickMenuItem(R.id.action_filter)

        val filter = TestHost.next(tournaments, FilterActivity::class.java)
        row(filter.get(), "Germany")
        TestHost.waitFor { server.subscriptions().values.any { it["country"] == "DE" } }
        // Berlin Cup is the one tournament created in Germany, so the count reads 1.
        TestHost.waitFor { filter.get().findViewById<TextView>(R.id.button_show_tournaments).text == "Show 1 tournament" }
    }
}
