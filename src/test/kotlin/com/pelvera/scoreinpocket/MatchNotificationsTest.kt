package com.pelvera.scoreinpocket

import android.app.Activity
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.view.View
import com.google.firebase.messaging.FirebaseMessaging
import com.pelvera.scoreinpocket.model.Game
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.model.geo_location.Location
import com.pelvera.scoreinpocket.services.SubscribeNotificationService
import com.pelvera.scoreinpocket.ui_mvp.activity.judging.JudgingActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.matches.MatchesActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.splash.SplashActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.tournaments.TournamentsActivity
import io.reactivex.plugins.RxJavaPlugins
import io.socket.client.IO
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

// Jobs: register for match notifications on start, and open the match from a notification.
@RunWith(RobolectricTestRunner::class)
class MatchNotificationsTest {
    private val server = TestHost.server
    private val app = RuntimeEnvironment.getApplication()
    private val subscribed get() = app.getSharedPreferences("preferences", Context.MODE_PRIVATE).getBoolean("subscribe", false)

    @Before
    fun setUp() {
        server.reset()
        // The bus is static: activities that earlier tests left resumed would still take the pushes
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    // A live match (Ann - Bea, 30:15) in a signed-in user's tournament
    private fun createMatch(): Match {
        TestHost.signIn("+79001112233")
        return TestHost.createMatch(TestHost.createTournament("Kazan Open", Location(55.79, 49.12))) {
            scoreFirstTeam = Game.ScoreTeam.POINT_30; scoreSecondTeam = Game.ScoreTeam.POINT_15
        }
    }

    // The host runs the services the app started, each the way the system would
    private fun runStartedServices(): List<Service> = generateSequence { shadowOf(app).nextStartedService }.map {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(it.component!!.className) as Class<Service>, it).create().startCommand(0, 1).get()
    }.toList()

    // The push host: the message goes to the service that the manifest registers for it
    private fun push(vararg data: Pair<String, String>) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        val service = app.packageManager.resolveService(intent, 0)!!.serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(service) as Class<Service>, intent.setClassName(app, service)).create().startCommand(0, 1).destroy()
    }

    private fun shows(activity: Activity, vararg expected: String) =
        TestHost.waitFor { TestHost.texts(activity.window.decorView).containsAll(expected.toList()) }

    // Each started activity's class and its tournament and match ids
    private fun stack(intents: List<Intent>) = intents.map {
        listOf(it.component!!.className, it.getStringExtra("tournamentId"), it.getStringExtra("matchId"))
    }

    @Test
    fun start_sendsTokenAndSimCountryOnce() {
        // The IP service finds no country for loopback, so the SIM's country is next
        TestHost.simCountry("ru")
        TestHost.launch()
        val services = runStartedServices()
        // each stops itself once the server has answered
        TestHost.waitFor { services.isNotEmpty() && services.all { shadowOf(it).isStoppedBySelf } }
        assertTrue(subscribed)
        val token = FirebaseMessaging.getInstance().token.result
        assertEquals(mapOf(token to mapOf("pushId" to token, "country" to "RU", "language" to Locale.getDefault().language)),
            server.subscriptions())

        // A later start: the splash starts no subscription, and the token's service stops without sending one
        server.reset()
        TestHost.launch()
        assertTrue(runStartedServices().isEmpty())
        val again = Robolectric.buildService(SubscribeNotificationService::class.java,
            SubscribeNotificationService.createIntent(app, token)).create().startCommand(0, 1).get()
        assertTrue(shadowOf(again).isStoppedBySelf)
        assertEquals(emptyMap<String, Any>(), server.subscriptions())
    }

    @Test
    fun newToken_reachesTheRegisteredServiceAndIsSubscribed() {
        // The push host sends a new token to the one service that holds the messaging filter
        val service = app.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)!!.serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(service) as Class<Service>, Intent("com.google.firebase.messaging.NEW_TOKEN")
            .setClassName(app, service).putExtra("token", "fresh-token")).create().startCommand(0, 1)
        runStartedServices()
        TestHost.waitFor { "fresh-token" in server.subscriptions() }
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    fun noIpCountryAndNoSim_sendsTheLocaleCountry() {
        TestHost.simCountry("")
        TestHost.launch()
        runStartedServices()
        TestHost.waitFor { subscribed }
        assertEquals(listOf("FR" to "fr"), server.subscriptions().values.map { it["country"] to it["language"] })
    }

    @Test
    fun pushInTheForeground_snackbarOpensTheMatchToWatch() {
        val match = createMatch()
        val other = TestHost.createMatch(Tournament().apply { id = match.tournamentId })
        val splash = TestHost.launch().get()
        push("tournamentId" to match.tournamentId!!, "matchId" to match.id!!, "body" to "Ann - Bea has started")
        shows(splash, "Ann - Bea has started", splash.getString(R.string.go_to_game))
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
        splash.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()

        val started = generateSequence { shadowOf(splash).nextStartedActivity }
            .filter { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }.toList().reversed()
        assertEquals(listOf(
            listOf(SplashActivity::class.java.name, null, null), listOf(TournamentsActivity::class.java.name, null, null),
            listOf(MatchesActivity::class.java.name, match.tournamentId, null),
            listOf(JudgingActivity::class.java.name, match.tournamentId, match.id)), stack(started))
        // The tournament answers after the matches, whose rows need its options
        RxJavaPlugins.setScheduleHandler { r ->
            if (Thread.currentThread().stackTrace.none { it.methodName == "requestTournament" }) r else Runnable { Thread.sleep(500); r.run() }
        }
        val matches = Robolectric.buildActivity(MatchesActivity::class.java, started[2]).setup().get()
        try {
            shows(matches, "Kazan Open", "Ann", "Bea")
        } finally {
            RxJavaPlugins.setScheduleHandler(null)
        }
        // The other match's referee scores (as SocketMatchClient.updateMatch sends it): the socket client now holds that match
        val referee = IO.socket(server.socketUrl()).connect()
        val point = { m: Match, score: Game.() -> Unit, shown: () -> Boolean -> m.game!!.score(); m.password = "12345"; TestHost.sendScore(referee, m, shown) }
        point(other, { scoreFirstTeam = Game.ScoreTeam.POINT_40 }) { "40" in TestHost.texts(matches.window.decorView) }
        val judging = Robolectric.buildActivity(JudgingActivity::class.java, started[3]).setup().get()
        shows(judging, "Ann", "Bea", "30", "15")
        // watch mode: the score is shown as a spectator's, and the sides take no points
        assertTrue(judging.findViewById<View>(R.id.linearlayout_count_container).isSelected)
        // and it follows its own match live
        point(match, { scoreSecondTeam = Game.ScoreTeam.POINT_40 }) { TestHost.texts(judging.window.decorView).containsAll(listOf("30", "40")) }
        referee.close()
    }

    @Test
    fun pushInTheBackground_notificationOnTournamentChannelOpensTheSameStack() {
        val match = createMatch()
        val other = TestHost.createMatch(Tournament().apply { id = match.tournamentId })
        TestHost.launch().pause().stop()
        // no body: the notification says the placeholder
        push("tournamentId" to match.tournamentId!!, "matchId" to match.id!!)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("tournament", notification.channelId)
        assertEquals(app.getString(R.string.unknown_message), notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT))
        // A push for another match comes before this notification is tapped: each opens its own match
        push("tournamentId" to match.tournamentId!!, "matchId" to other.id!!, "body" to "Cid - Dan has started")

        notification.contentIntent.send()
        val started = generateSequence { shadowOf(app).nextStartedActivity }
            .filter { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }.toList().reversed()
        assertEquals(listOf(SplashActivity::class.java.name, TournamentsActivity::class.java.name, MatchesActivity::class.java.name,
            JudgingActivity::class.java.name), started.map { it.component!!.className })
        assertEquals(listOf(match.tournamentId, match.id), started.last().let { listOf(it.getStringExtra("tournamentId"), it.getStringExtra("matchId")) })
    }
}
