/*
 * String helpers for null-tolerant comparison, path trimming, hashing, email validation, and
 * formatting of distances and phone numbers. All of them are stateless apart from the precompiled
 * email pattern.
 */
package com.pelvera.scoreinpocket.utils

import android.content.res.Resources
import android.text.Editable
import com.pelvera.scoreinpocket.R
import java.util.Locale
import java.util.regex.Pattern

object StringUtils {
    /**
     * Must match the whole string: 1 to 256 local-part characters, then @, then a label starting
     * with a letter or digit, then one or more dot-separated labels.
     */
    private val EMAIL_ADDRESS_PATTERN = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" + "\\@" + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\." + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+"
    )

    fun isEmpty(string: String?): Boolean = string.isNullOrEmpty()

    fun isEmpty(editable: Editable?): Boolean = editable.isNullOrEmpty()

    fun isNotEmpty(aString: String?): Boolean = !isEmpty(aString)

    fun isEquals(stringOne: String?, stringTwo: String?): Boolean {
        if (stringOne == null && stringTwo == null) return true
        if (stringOne == null) return stringTwo!!.isEmpty()
        if (stringTwo == null) return stringOne.isEmpty()
        return stringOne == stringTwo
    }

    fun capitalize(s: String?): String? {
        if (s.isNullOrEmpty()) return s
        val first: String = s[0].toString().uppercase(Locale.getDefault())
        return first + s.subSequence(1, s.length)
    }

    fun getHashCode(string: String): Long {
        // Long arithmetic wraps on overflow, so the result is deterministic for a given string. An
        // empty string returns the seed.
        var h: Long = 1125899906842597L // prime
        val len = string.length

        for (i in 0 until len) {
            h = 31 * h + string[i].code.toLong()
        }
        return h
    }

    fun extractFilename(fileName: String): String {
        return fileName.substring(fileName.lastIndexOf('/') + 1)
    }

    fun extractLastFolder(fileName: String): String {
        // Keeps the segment before the last '/', so "a/b/c.txt" becomes "b". With fewer than two
        // slashes nothing matches and the input comes back unchanged.
        return fileName.replaceFirst(".*/([^/?]+)/.*".toRegex(), "$1")
    }

    fun removeExtension(fileName: String): String {
        // Removes only the last dot and what follows it, so "a.tar.gz" becomes "a.tar". A trailing
        // dot, or no dot at all, leaves the name unchanged.
        return fileName.replaceFirst("[.][^.]+$".toRegex(), "")
    }

    fun convertDistanceToString(resources: Resources, distanceInMeters: Double?): String {
        if (distanceInMeters == null)
            return ""
        val result: String = if (distanceInMeters < 1_000) {
            resources.getString(R.string.format_distance_meter, distanceInMeters)
        } else {
            // Example: 1500.0 falls in the kilometer branch, so 1.5 is passed to the format.
            resources.getString(R.string.format_distance_kilometer, (distanceInMeters / 1_000))
        }
        return result
    }

    fun formatPhoneNumber(phone: String): String {
        return phone.replace(" ", "")
            .replace("(", "")
            .replace(")", "")
    }

    fun isValidEmail(email: String): Boolean {
        return EMAIL_ADDRESS_PATTERN.matcher(email).matches()
    }

    fun addSpacesToPhoneNumber(phoneNumber: String): String {
        val phone = phoneNumber.replace("\\D".toRegex(), "")
        // Digits beyond the last ten form the country prefix. Ten or fewer digits return the
        // original input unformatted.
        val prefixLength = phone.length - 10
        if (prefixLength <= 0) return phoneNumber
        val sb = StringBuilder()
        (0 until phone.length).forEach { i ->
            when {
                // Example: "12025550123" has prefix length 1 and becomes "+1 (202) 555 01 23".
                i == 0 -> sb.append("+").append(phone[i])
                i == prefixLength -> sb.append(" (").append(phone[i])
                i == prefixLength + 3 -> sb.append(") ").append(phone[i])
                i == prefixLength + 6 || i == prefixLength + 8 -> sb.append(" ").append(phone[i])
                else -> sb.append(phone[i])
            }
        }
        return sb.toString()
    }

}
