package com.pelvera.scoreinpocket

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backendstub.BackendServer
import butterknife.internal.DebouncingOnClickListener
import com.google.gson.GsonBuilder
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.data.SurveyManager
import com.pelvera.scoreinpocket.model.AuthData
import com.pelvera.scoreinpocket.model.Game
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.MatchOptions
import com.pelvera.scoreinpocket.model.Score
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.model.TournamentOptions
import com.pelvera.scoreinpocket.model.geo_location.Location
import com.pelvera.scoreinpocket.model.geo_location.LocationInfo
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.socket.client.Socket
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.keystore.AndroidKeyStoreStandIn
import java.time.Duration

// The host's part in tests: the backend replacement and the device's keystore, set up once per JVM before the app runs.
object TestHost {
    private val backend = BackendServer.start().also { AndroidKeyStoreStandIn.register() }
    private val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

    // Each test starts here. ButterKnife's click debounce turns itself back on through a main-looper post, which
    // Robolectric drops with the queue when a test ends first; the flag is static, so later tests' clicks would be lost.
    // ORMLite keeps its database helper in a static too: dropped, so each test's app opens its own fresh database.
    val server: BackendServer
        get() = backend.also {
            DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
            OpenHelperManager.setHelper(null)
        }

    // Runs the main looper (its clock moving on with it) until [done] holds: the app's requests answer on other threads.
    fun waitFor(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    // Runs [send], and again each half second, until [done] holds: a socket still joining its room misses what comes before
    fun sendUntil(done: () -> Boolean, send: () -> Unit) {
        var sentAt = 0L
        waitFor {
            if (System.currentTimeMillis() - sentAt > 500) send().also { sentAt = System.currentTimeMillis() }
            done()
        }
    }

    // [referee]'s client sends [match] as SocketMatchClient.updateMatch does, again each half second until [shown] holds
    fun sendScore(referee: Socket, match: Match, shown: () -> Boolean) =
        sendUntil(shown) { referee.emit("update_score", JSONObject(gson.toJson(match))) }

    // The first value of [observable], waited for; an error fails the test
    fun <T : Any> value(observable: Observable<T>): T {
        var got: T? = null
        observable.subscribe({ got = it }, { throw AssertionError(it) })
        waitFor { got != null }
        return got!!
    }

    // Runs [block] with the app's request threads made one, so the answers come in the order asked, as at a person's pace
    fun <T> inOrder(block: () -> T): T {
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.single() }
        try {
            return block()
        } finally {
            RxJavaPlugins.setNewThreadSchedulerHandler(null)
        }
    }

    // Signs [phone] in through the app's DataRepository with the code the backend sent, keeping the token as the app does
    fun signIn(phone: String) {
        val repository = SurveyManager(RuntimeEnvironment.getApplication()).dataRepository
        value(repository.signIn(phone, null))
        ScoreBoardApplication.appComponent.userManager.token =
            value(repository.verifyCode(AuthData(phone, backend.lastSmsCode(phone), false))).token
    }

    // The signed-in user's tournament [name] at the place found [at], password 12345
    fun createTournament(name: String, at: Location, options: TournamentOptions? = TournamentOptions().apply { gameCount = 6 }): Tournament {
        val repository = SurveyManager(RuntimeEnvironment.getApplication()).dataRepository
        val place = value(repository.getFullLocationInfoObservable(at, "en")).first()
        return value(repository.getCreateTournamentObservable(Tournament().apply {
            this.name = name
            locationInfo = LocationInfo(placeId = place.placeId)
            password = "12345"
            this.options = options
        }))
    }

    // A singles match Ann - Bea in play in [tournament], [serving] team serving, its start score and game changed by [score] and [game]
    fun createMatch(tournament: Tournament, serving: String = Game.SupplyingTeam.FIRST_TEAM, score: Score.() -> Unit = {},
                    game: Game.() -> Unit = {}): Match =
        value(SurveyManager(RuntimeEnvironment.getApplication()).dataRepository.getCreateMatchObservable(Match().apply {
            tournamentId = tournament.id
            password = "12345"
            status = Match.Statuses.PLAY
            firstTeam = "Ann"
            secondTeam = "Bea"
            setType(true)
            this.score = Match.createStartScore().apply(score)
            this.game = Match.createStartGame(serving).apply(game)
            currentGameState = Match.GameState.SIMPLE_GAME
            options = MatchOptions()
        }))

    // The SIM's country, the next in the app's chain when the IP service finds none for loopback
    fun simCountry(iso: String) =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setSimCountryIso(iso)

    // The device's position, as its location service reports it
    fun simulatePosition(latitude: Double, longitude: Double, time: Long = 0) =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            android.location.Location(LocationManager.GPS_PROVIDER).also { it.latitude = latitude; it.longitude = longitude; it.time = time })

    // The app's launcher activity started as the launcher would; with [button], once the splash's second scene brings it
    fun launch(button: Int? = null): ActivityController<Activity> {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        if (button != null) waitFor { splash.get().findViewById<View>(button) != null }
        return splash
    }

    // The next intent [from] starts that [matches] within [timeoutMs] (others, by default permission requests, are passed over), or null
    fun startedWithin(from: Activity, timeoutMs: Long,
                      matches: (Intent) -> Boolean = { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }): Intent? {
        val end = System.currentTimeMillis() + timeoutMs
        var intent: Intent? = null
        waitFor(timeoutMs + 1_000) {
            do intent = shadowOf(from).nextStartedActivity while (intent?.let(matches) == false)
            intent != null || System.currentTimeMillis() > end
        }
        return intent
    }

    // The same, failing the test when none comes
    fun started(from: Activity, timeoutMs: Long = 30_000, matches: (Intent) -> Boolean): Intent =
        checkNotNull(startedWithin(from, timeoutMs, matches)) { "timed out" }

    // The next intent [from] starts for [cls]
    fun started(from: Activity, cls: Class<*>, timeoutMs: Long = 30_000) = started(from, timeoutMs) { it.component?.className == cls.name }

    // The activity that [from] starts, which must be [cls], started the way the system would, with [from] stopped behind it
    fun <A : Activity> next(from: ActivityController<*>, cls: Class<A>): ActivityController<A> {
        val shadow = shadowOf(from.get())
        waitFor { shadow.peekNextStartedActivity() != null }
        val intent = shadow.nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().also { from.pause().stop() }
    }

    // Taps the view: ButterKnife takes the next click only once the main looper has run
    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // The texts shown in [v] and its children
    fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else if (v is TextView && v.isShown) listOf(v.text.toString()) else emptyList()

    // The text field of the action bar's search box
    fun searchField(activity: Activity): EditText =
        activity.findViewById<ViewGroup>(R.id.searchbox).let { box -> (0 until box.childCount).map { box.getChildAt(it) } }
            .filterIsInstance<EditText>().first()
}
