/*
 * Keeps the Firebase Cloud Messaging push token in private SharedPreferences and mirrors it in
 * memory. On construction it asks Firebase for the current token asynchronously; on success it
 * stores the token through update and starts SubscribeNotificationService with it. Readers use
 * pushToken, which prefers the in-memory copy and falls back to the stored value.
 */
package com.pelvera.scoreinpocket.tools

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.pelvera.scoreinpocket.services.SubscribeNotificationService

class PushTokenStorage(context: Context) {
    companion object {
        private const val PREF_NAME = "com.pelvera.scoreinpocket.notifications"
        private const val KEY_NOTIFICATION = "notifications"
        private const val KEY_PUSH_TOKEN = "push_token"
    }

    /**
     * Must be declared before mPushToken, whose initializer reads from it.
     */
    private val mSharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    /**
     * The initializer bypasses the setter, so loading the stored token does not write it back.
     */
    private var mPushToken: String? = mSharedPreferences.getString(key, null)
        set(value) {
            // Writes asynchronously with apply; a null value removes the key.
            mSharedPreferences.edit().putString(key, value).apply()
            field = value
        }

    /**
     * Resolves to "notifications.push_token".
     */
    private val key get() = "$KEY_NOTIFICATION.$KEY_PUSH_TOKEN"

    init {
        // On failure nothing is stored and the service is not started.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String> ->
            if (task.isSuccessful) {
                val pushToken = task.result
                update(pushToken)
                context.startService(SubscribeNotificationService.createIntent(context, pushToken))
            }
        }
    }

    fun update(pushToken: String?) {
        mPushToken = pushToken
    }

    val pushToken: String? get() {
        return mPushToken ?: mSharedPreferences.getString(key, null)
    }

}
