/*
 * Keeps the Firebase push token current: whenever Firebase issues a new token, it is stored and
 * handed to SubscribeNotificationService in an intent.
 */
package com.pelvera.scoreinpocket.backend.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.services.SubscribeNotificationService
import com.pelvera.scoreinpocket.tools.PushTokenStorage
import javax.inject.Inject

open class PushTokenRefreshService : FirebaseMessagingService() {
    @Inject
    lateinit var mPushTokenStorage: PushTokenStorage

    override fun onCreate() {
        super.onCreate()
        // Injection must happen here, before Firebase can call onNewToken, which reads
        // mPushTokenStorage.
        ScoreBoardApplication.appComponent.inject(this)
    }

    override fun onNewToken(pushToken: String) {
        super.onNewToken(pushToken)
        mPushTokenStorage.update(pushToken)
        startService(SubscribeNotificationService.createIntent(this, pushToken))
    }
}
