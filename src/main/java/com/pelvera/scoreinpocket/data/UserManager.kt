/*
 * Stores the user token in private SharedPreferences and reports whether a non-blank token is
 * present.
 */
package com.pelvera.scoreinpocket.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class UserManager(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    val isToken: Boolean
        get() = !token.isNullOrBlank()

    var token: String?
        get() = preferences.getString(KEY_USER_TOKEN, "") ?: ""
        set(value) {
            preferences.edit {
                putString(KEY_USER_TOKEN, value)
            }
        }

    companion object {
        private const val PREFERENCES = "USER_SETTINGS"
        private const val KEY_USER_TOKEN = "userToken"
    }
}
