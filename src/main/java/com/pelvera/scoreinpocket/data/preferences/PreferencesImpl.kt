/*
 * Implements Preferences on private SharedPreferences. Tournament passwords are encrypted through
 * KeyStoreManager under a fixed alias and keyed by tournament id. A tournament with no stored
 * password reads back as DEFAULT_PASSWORD, and that sentinel is what marks the user as not the
 * creator.
 */
package com.pelvera.scoreinpocket.data.preferences

import android.content.Context
import android.content.SharedPreferences
import com.pelvera.scoreinpocket.keystore.KeyStoreManager

class PreferencesImpl(context: Context, private val mKeyStoreManager: KeyStoreManager) :
    Preferences {

    private val mPreferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    override fun saveTournamentPassword(tournamentId: String, password: String) {
        saveEncryptedString(tournamentId, password)
    }

    override fun isUserTournamentCreator(tournamentId: String): Boolean {
        // Any saved password other than the default, compared ignoring case, makes the user the
        // creator; for example, an id never saved reads as 000 and returns false.
        return !getTournamentPassword(tournamentId)
            .equals(DEFAULT_PASSWORD, ignoreCase = true)
    }

    override fun getTournamentPassword(tournamentId: String): String {
        return getEncryptedString(tournamentId, DEFAULT_PASSWORD)
    }

    private fun saveEncryptedString(key: String, value: String) {
        // Uses the same alias string that getEncryptedString passes for decryption.
        val encryptedValue = mKeyStoreManager.encryptString(value, "PocketScoreboard")
        mPreferences.edit()
            .putString(key, encryptedValue)
            .apply()
    }

    private fun getEncryptedString(key: String, defaultValue: String): String {
        val encryptedValue = mPreferences.getString(key, defaultValue)

        // getString returns the default unchanged for a missing key, and that case is caught here
        // so decryption is skipped.
        if (encryptedValue == defaultValue || encryptedValue == null) {
            return defaultValue
        }

        return mKeyStoreManager.decryptString(encryptedValue, "PocketScoreboard")
    }

    override fun isFirstSubscribeToServer(): Boolean {
        // Returns false until setFirstSubscribeToServer has stored true.
        return mPreferences.getBoolean(KEY_SUBSCRIBE_TO_SERVER, false)
    }

    override fun setFirstSubscribeToServer() {
        mPreferences.edit().putBoolean(KEY_SUBSCRIBE_TO_SERVER, true).apply()
    }

    companion object {
        private const val PREFERENCES = "preferences"

        private const val KEY_SUBSCRIBE_TO_SERVER = "subscribe"

        private const val DEFAULT_PASSWORD = "000"
    }
}
