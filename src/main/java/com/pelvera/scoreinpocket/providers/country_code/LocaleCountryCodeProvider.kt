/*
 * Reports the default locale's country at once, always as success, on the calling thread.
 */
package com.pelvera.scoreinpocket.providers.country_code

import java.util.Locale

class LocaleCountryCodeProvider : CountryCodeProvider {
    override fun requestCountryCode(callback: CountryCodeProvider.Callback) {
        callback.onReceiveCountryCode(true, Locale.getDefault().country)
    }
}
