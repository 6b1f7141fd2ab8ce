/*
 * Carries an error reported by the server or raised locally, and turns its numeric code into
 * user-facing text. The message getter checks the code against the constants below. It falls back
 * to the raw server text only when none of them matches.
 */
package com.pelvera.scoreinpocket.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.R
import java.io.Serializable

data class Error(@Expose @SerializedName("error") val error: String? = null,
                 @Expose @SerializedName("message") private val _message: String? = null,
                 @Expose @SerializedName("code") val code: Int? = null) : Serializable {

    /**
     * Builds an error with a code and no server text. The message then resolves to the code's
     * resource or, for an unlisted code, to the unknown-error string.
     */
    constructor(error: String?, errorLocalCode: Int) : this(error, null, errorLocalCode)

    /**
     * The negative codes can never clash with the positive ones, so the same code field can carry
     * either kind.
     */
    companion object {
        public const val ERROR_UNKNOWN = -1
        public const val ERROR_NO_CONNECTION = -2
        public const val ERROR_SERVER_UNAVAILABLE = -3
        public const val ERROR_SERVER_PROBLEM = -4

        public const val ERROR_OLD_VERSION = 22
        const val ERROR_NO_VERSION_HEADER_PRESENT = 21
        public const val ERROR_OBSCENE_EXPRESSIONS = 148

        public const val ERROR_UNAUTHORIZED = 801
        public const val ERROR_ACCESS_DENIED_AUTH = 800

        public const val ERROR_VERIFICATION_SMS_SENT: Int = 14
        public const val ERROR_SMS_CODE_WRONG: Int = 4

        public const val ERROR_PHONE_ALREADY_USED: Int = 13
        public const val ERROR_EMAIL_ALREADY_USED: Int = 12
        public const val ERROR_USER_NOT_FOUND: Int = 401
        public const val ERROR_PHONE_NOT_SPECIFIED: Int = 8
        public const val ERROR_USER_ALREADY_EXISTS: Int = 11
        public const val ERROR_ACTION_NOT_ALLOWED: Int = 20
        public const val ERROR_SMS_NOT_SENT: Int = 501
        public const val ERROR_POSITION = 41
        public const val ERROR_POSITION_NOT_FOUND = 42
        public const val ERROR_TOURNAMENT_NOT_FOUND = 43
        public const val ERROR_MATCH_NOT_FOUND = 44
        public const val ERROR_WRONG_PASSWORD = 45
        public const val ERROR_ACCESS_DENIED: Int = 46
        public const val ERROR_DELETED_USER: Int = 802
    }

    /**
     * Resolved on each read rather than stored. A null or unlisted code falls to the last branch.
     * Code 999 with server text "Bad input" gives that text, while 999 with null or empty text
     * gives the unknown-error resource.
     */
    val message: Text
        get() = when (code) {
            ERROR_UNKNOWN -> Text.from(R.string.error_unknown)
            ERROR_NO_CONNECTION -> Text.from(R.string.error_no_connection)
            ERROR_SERVER_UNAVAILABLE -> Text.from(R.string.error_server_unavailable)
            ERROR_SERVER_PROBLEM -> Text.from(R.string.error_server_problem)

            ERROR_OBSCENE_EXPRESSIONS -> Text.from(R.string.error_obscene_expressions)
            ERROR_OLD_VERSION -> Text.from(R.string.error_old_version)

            ERROR_UNAUTHORIZED -> Text.from(R.string.error_authorization)

            ERROR_VERIFICATION_SMS_SENT -> Text.from(R.string.error_sms_sent)
            ERROR_SMS_CODE_WRONG -> Text.from(R.string.error_sms_code_wrong)
            ERROR_NO_VERSION_HEADER_PRESENT -> Text.from(R.string.error_no_version_header_present)
            ERROR_PHONE_ALREADY_USED -> Text.from(R.string.error_phone_already_used)
            ERROR_EMAIL_ALREADY_USED -> Text.from(R.string.error_email_already_used)
            ERROR_USER_NOT_FOUND -> Text.from(R.string.error_user_not_found)
            ERROR_PHONE_NOT_SPECIFIED -> Text.from(R.string.error_phone_not_specified)
            ERROR_USER_ALREADY_EXISTS -> Text.from(R.string.error_user_already_exists)
            ERROR_ACTION_NOT_ALLOWED -> Text.from(R.string.error_action_now_allowed)
            ERROR_SMS_NOT_SENT -> Text.from(R.string.error_sms_not_sent)
            // Both access-denied codes, 800 and 46, share one resource string.
            ERROR_ACCESS_DENIED_AUTH -> Text.from(R.string.error_access_denied)
            ERROR_POSITION -> Text.from(R.string.error_position)
            ERROR_POSITION_NOT_FOUND -> Text.from(R.string.error_position_not_found)
            ERROR_TOURNAMENT_NOT_FOUND -> Text.from(R.string.error_tournament_not_found)
            ERROR_MATCH_NOT_FOUND -> Text.from(R.string.error_match_not_found)
            ERROR_WRONG_PASSWORD -> Text.from(R.string.error_password_missmatch)
            ERROR_ACCESS_DENIED -> Text.from(R.string.error_access_denied)
            ERROR_DELETED_USER -> Text.from(R.string.error_user_deleted)

            else -> if (!_message.isNullOrEmpty()) Text.from(_message) else Text.from(R.string.error_unknown)
        }
}
