package com.pelvera.scoreinpocket.providers.country_code

import android.content.Context
import android.telephony.TelephonyManager

/**
 * Reads the country of the SIM card. No SIM, or no telephony at all, counts as failure.
 */
class TelephonySimCountryCodeProvider(private val context: Context) : CountryCodeProvider {
    override fun requestCountryCode(callback: CountryCodeProvider.Callback) {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val countryCode = telephonyManager?.simCountryIso
        if (countryCode.isNullOrEmpty()) {
            callback.onReceiveCountryCode(false, null)
        } else {
            callback.onReceiveCountryCode(true, countryCode)
        }
    }
}
