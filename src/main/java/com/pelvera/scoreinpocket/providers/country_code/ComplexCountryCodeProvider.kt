/*
 * Asks a list of country code providers in order, each only after the one before it reports
 * failure, and remembers the first code received. The same iterator travels through each
 * asynchronous callback, so the walk resumes where it stopped. Once a code is cached, later
 * requests answer at once without asking any provider.
 */
package com.pelvera.scoreinpocket.providers.country_code

import java.util.Locale

class ComplexCountryCodeProvider(vararg providers: CountryCodeProvider)
    : CountryCodeProvider {

    private var countryCode: String? = null
    private val providers: Collection<CountryCodeProvider>

    init {
        this.providers = providers.toList()
    }

    override fun requestCountryCode(callback: CountryCodeProvider.Callback) {
        // A local copy lets the smart cast hold for the mutable field.
        val countryCode = countryCode
        if (countryCode != null) {
            callback.onReceiveCountryCode(true, countryCode)
        } else {
            requestNextProvider(providers.iterator(), callback)
        }
    }

    private fun requestNextProvider(iterator: Iterator<CountryCodeProvider>, callback: CountryCodeProvider.Callback) {
        if (iterator.hasNext()) {
            val countryCodeProvider = iterator.next()
            countryCodeProvider.requestCountryCode(object : CountryCodeProvider.Callback {
                override fun onReceiveCountryCode(success: Boolean, countryCode: String?) {
                    if (success) {
                        if (countryCode != null) {
                            // The code is stored and reported in upper case, so "us" from one
                            // provider becomes "US".
                            val countryCodeLowerCase = countryCode.uppercase(Locale.getDefault())
                            if (countryCodeLowerCase != null) {
                                this@ComplexCountryCodeProvider.countryCode = countryCodeLowerCase
                                callback.onReceiveCountryCode(true, countryCodeLowerCase)
                            }
                        }
                    } else {
                        requestNextProvider(iterator, callback)
                    }
                }
            })
        } else {
            // Reached when the list is empty or every provider has failed.
            callback.onReceiveCountryCode(false, null)
        }
    }
}
