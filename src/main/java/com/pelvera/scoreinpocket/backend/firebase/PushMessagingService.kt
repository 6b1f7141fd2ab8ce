/*
 * Turns incoming Firebase data messages into system notifications that open the app at a
 * tournament's matches or at one match's judging screen. onMessageReceived only reads the payload
 * and posts a PushNotificationEvent on the default EventBus. showNotification, subscribed to that
 * event on the main thread, builds the notification, creates the channel on Android O and later,
 * and posts it. getNecessaryPendingIntent builds the back stack that a tap opens. The service
 * registers with EventBus in onCreate and unregisters in onDestroy, so events reach it only while
 * it is alive.
 */
package com.pelvera.scoreinpocket.backend.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.events.PushNotificationEvent
import com.pelvera.scoreinpocket.model.Notification
import com.pelvera.scoreinpocket.ui_mvp.activity.judging.JudgingActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.matches.MatchesActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.splash.SplashActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.tournaments.TournamentsActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PushMessagingService : PushTokenRefreshService() {
    override fun onCreate() {
        super.onCreate()
        // Registration comes after super.onCreate, which runs the injection in the parent class;
        // without it, the event posted in onMessageReceived would have no subscriber here.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val tournamentId = data[EXTRA_TOURNAMENT_ID]
        val matchId = data[EXTRA_MATCH_ID]
        val message = data[EXTRA_MESSAGE] ?: getString(R.string.unknown_message)
        // tournamentId must be in the payload, because the !! throws a NullPointerException when
        // it is absent. matchId may be null, and then the tournament-level notification is chosen.
        EventBus.getDefault().post(PushNotificationEvent(Notification(message, tournamentId!!, matchId)))
    }

    /**
     * EventBus finds and calls this method by reflection, which is why the unused warning is
     * suppressed.
     */
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showNotification(event: PushNotificationEvent) {
        val notification = event.notification
        val message = notification.message
        val tournamentId = notification.tournamentId
        val matchId = notification.matchId
        val pendingIntent = getNecessaryPendingIntent(tournamentId, matchId)
        val notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(message)
            .setSound(Uri.parse("$ANDROID_RESOURCE_PATH${applicationContext.packageName}$SLASH${R.raw.message}"))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so repeating
            // this on every notification keeps a single channel.
            val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // The id is the match id's hash, or the tournament id's hash when there is no match, so a
        // new message for the same match or tournament replaces the earlier notification instead
        // of stacking beside it.
        val id = matchId?.hashCode() ?: tournamentId.hashCode()
        notificationManager.notify(id, notificationBuilder.build())
    }

    /**
     * Back navigation from the opened screen goes through matches, then tournaments, then splash;
     * a match id puts the judging screen on top of that stack.
     */
    private fun getNecessaryPendingIntent(tournamentId: String, matchId: String?): PendingIntent {
        val intentSplash = SplashActivity.createIntent(this)
        val intentTournaments = TournamentsActivity.createIntent(this, false, false, R.style.WatchTheme)
        val intentMatches = MatchesActivity.createIntent(this, tournamentId)
        val stackBuilder = TaskStackBuilder.create(this)
            .addNextIntent(intentSplash)
            .addNextIntent(intentTournaments)
            .addNextIntent(intentMatches)

        return if (matchId == null) {
            // The request code follows the notification id, so each match or tournament keeps its
            // own PendingIntent, and FLAG_UPDATE_CURRENT gives it the newest extras.
            stackBuilder.getPendingIntent(tournamentId.hashCode(), pendingIntentFlag)
        } else {
            val intentJudging = JudgingActivity.createIntent(this, tournamentId, matchId)
            stackBuilder.addNextIntent(intentJudging).getPendingIntent(matchId.hashCode(), pendingIntentFlag)
        }
    }

    /**
     * From Android 12 (API 31) every PendingIntent must state FLAG_MUTABLE or FLAG_IMMUTABLE, so
     * the mutable flag is added only on those versions.
     */
    private val pendingIntentFlag
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT

    companion object {
        private const val EXTRA_TOURNAMENT_ID = "tournamentId"
        private const val EXTRA_MATCH_ID = "matchId"
        private const val EXTRA_MESSAGE = "body"
        private const val NOTIFICATION_CHANNEL_ID = "tournament"
        private const val NOTIFICATION_CHANNEL_NAME = "tournament_and_match"
        private const val ANDROID_RESOURCE_PATH = "android.resource://"
        private const val SLASH = "/"
        private const val QUANTITY_TASKS_WHEN_APP_IS_RUNNING = 2
    }
}
