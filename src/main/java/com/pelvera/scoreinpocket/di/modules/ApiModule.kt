/*
 * Turns the shared Retrofit instance into implementations of the backend API interfaces, with one
 * @Singleton binding per interface, so every consumer of a given API shares one object.
 */
package com.pelvera.scoreinpocket.di.modules

import com.pelvera.scoreinpocket.backend.AuthApi
import com.pelvera.scoreinpocket.backend.CitiesApi
import com.pelvera.scoreinpocket.backend.CountriesApi
import com.pelvera.scoreinpocket.backend.MapsApi
import com.pelvera.scoreinpocket.backend.MatchApi
import com.pelvera.scoreinpocket.backend.PasswordApi
import com.pelvera.scoreinpocket.backend.PushApi
import com.pelvera.scoreinpocket.backend.SurveyApi
import com.pelvera.scoreinpocket.backend.TournamentApi
import com.pelvera.scoreinpocket.backend.UserApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

/**
 * Including RetrofitModule makes its Retrofit binding available wherever this module is installed;
 * Dagger counts a module only once when it is listed both here and on the component.
 */
@Module(includes = [(RetrofitModule::class)])
class ApiModule {
	@Provides
	@Singleton
	fun provideTournamentApi(retrofit: Retrofit): TournamentApi {
		// Retrofit.create returns a dynamic proxy whose methods build HTTP calls from the
		// interface annotations, using the converters, call adapter and client configured on the
		// shared Retrofit.
		return retrofit.create(TournamentApi::class.java)
	}

	@Provides
	@Singleton
	fun provideMatchApi(retrofit: Retrofit): MatchApi {
		return retrofit.create(MatchApi::class.java)
	}

	@Provides
	@Singleton
	fun provideCountriesApi(retrofit: Retrofit): CountriesApi {
		return retrofit.create(CountriesApi::class.java)
	}

	@Provides
	@Singleton
	fun provideCitiesApi(retrofit: Retrofit): CitiesApi {
		return retrofit.create(CitiesApi::class.java)
	}

	@Provides
	@Singleton
	fun providePasswordApi(retrofit: Retrofit): PasswordApi {
		return retrofit.create(PasswordApi::class.java)
	}

	@Provides
	@Singleton
	fun providePushApi(retrofit: Retrofit): PushApi {
		return retrofit.create(PushApi::class.java)
	}

	@Provides
	@Singleton
	fun provideMapsApi(retrofit: Retrofit): MapsApi {
		return retrofit.create(MapsApi::class.java)
	}

	@Provides
	@Singleton
	fun provideSurveyApi(retrofit: Retrofit): SurveyApi {
		return retrofit.create(SurveyApi::class.java)
	}

	@Provides
	@Singleton
	fun provideAuthApi(retrofit: Retrofit): AuthApi {
		return retrofit.create(AuthApi::class.java)
	}

	@Provides
	@Singleton
	fun provideUserApi(retrofit: Retrofit): UserApi {
		return retrofit.create(UserApi::class.java)
	}
}
