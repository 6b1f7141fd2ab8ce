/*
 * Asynchronous country code lookup reporting a success flag and an optional code.
 */
package com.pelvera.scoreinpocket.providers.country_code

interface CountryCodeProvider {

    interface Callback {
        fun onReceiveCountryCode(success: Boolean, countryCode: String?)
    }

    fun requestCountryCode(callback: Callback)
}
