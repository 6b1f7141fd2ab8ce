/*
 * Builds the app's single CountryCodeProvider as a ComplexCountryCodeProvider over three sources.
 * This module includes nothing, so its Context comes from ContextModule on the component.
 */
package com.pelvera.scoreinpocket.di.modules

import android.content.Context

import com.pelvera.scoreinpocket.providers.country_code.ComplexCountryCodeProvider
import com.pelvera.scoreinpocket.providers.country_code.CountryCodeProvider
import com.pelvera.scoreinpocket.providers.country_code.IpCountryCodeProvider
import com.pelvera.scoreinpocket.providers.country_code.LocaleCountryCodeProvider
import com.pelvera.scoreinpocket.providers.country_code.TelephonySimCountryCodeProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class CountryCodeModule {
	@Provides
	@Singleton
	fun provideCountryCodeProvider(context: Context): CountryCodeProvider {
		// The sources are passed in a fixed order: IP first, then the SIM source built on the
		// Context, then locale; swapping arguments changes what each constructor position
		// receives.
		return ComplexCountryCodeProvider(
			IpCountryCodeProvider(),
			TelephonySimCountryCodeProvider(context),
			LocaleCountryCodeProvider()
		)
	}
}
