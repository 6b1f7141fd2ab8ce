/*
 * Replaces every "Respublika" in an address with "Republic", and turns a null address into an
 * empty string.
 */
package com.pelvera.scoreinpocket.utils

object FixGoogleAddressUtils {

    private const val INCORRECT_TRANSLATE_REPUBLIC = "Respublika"
    private const val CORRECT_TRANSLATE_REPUBLIC = "Republic"

    fun fixAddress(address: String?): String {
        return (address?.replace(INCORRECT_TRANSLATE_REPUBLIC, CORRECT_TRANSLATE_REPUBLIC) ?: "")
    }
}
