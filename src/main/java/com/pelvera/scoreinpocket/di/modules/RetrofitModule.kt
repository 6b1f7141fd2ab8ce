/*
 * Assembles the HTTP stack. Interceptors contributed into a set feed one OkHttpClient, and that
 * client joins the Gson-based converter factories and the RxJava2 call adapter in a
 * Retrofit.Builder. The Retrofit instance is built from that builder with the base URL. The Gson
 * configuration decides which model fields are read or written.
 */
package com.pelvera.scoreinpocket.di.modules

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.pelvera.scoreinpocket.backend.converters.WrappedConverterFactory
import com.pelvera.scoreinpocket.backend.interceptors.LocalizationInterceptor
import com.pelvera.scoreinpocket.backend.interceptors.UserTokenInterceptor
import com.pelvera.scoreinpocket.backend.interceptors.VersionInterceptor
import com.pelvera.scoreinpocket.model.StopReason
import com.pelvera.scoreinpocket.utils.PostProcessingTypeAdapter

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class RetrofitModule {
	@Provides
	@Singleton
	fun provideRetrofit(builder: Retrofit.Builder): Retrofit {
		// The base URL comes from the scoreinpocket.api_url system property when it is set, and
		// from the default otherwise; Retrofit rejects a base URL whose path does not end in a
		// slash.
		return builder.baseUrl(System.getProperty("scoreinpocket.api_url", "https://api.scoreapp.example/")).build()
	}

	@Provides
	@Singleton
	fun provideRetrofitBuilder(rxFactory: RxJava2CallAdapterFactory,
							   converterFactories: Array<Converter.Factory>,
							   client: OkHttpClient): Retrofit.Builder {
		val builder = Retrofit.Builder()
		// Retrofit asks converter factories in the order they were added and uses the first one
		// that returns a converter, so WrappedConverterFactory gets first pick and plain Gson
		// handles only the types it declines.
		for (converterFactory in converterFactories) {
			builder.addConverterFactory(converterFactory)
		}

		return builder
			.client(client)
			.addCallAdapterFactory(rxFactory)
	}

	@Provides
	@Singleton
	fun provideClient(interceptors: Set<@JvmSuppressWildcards Interceptor>): OkHttpClient {
		val builder = OkHttpClient.Builder()
		for (interceptor in interceptors) {
			builder.addInterceptor(interceptor)
		}
		return builder
			.readTimeout(30, TimeUnit.SECONDS)
			.writeTimeout(30, TimeUnit.SECONDS)
			.connectTimeout(30, TimeUnit.SECONDS)
			.build()
	}

	@Provides
	@IntoSet
	fun provideVersionInterceptor(): Interceptor {
		return VersionInterceptor()
	}

	@Provides
	@IntoSet
	fun provideUserTokenInterceptor(): Interceptor {
		return UserTokenInterceptor()
	}

	@Provides
	@IntoSet
	fun provideLocalizationTokenInterceptor(): Interceptor {
		return LocalizationInterceptor()
	}

	@Provides
	@IntoSet
	fun provideHttpLoggingInterceptor(): Interceptor {
		val interceptor = HttpLoggingInterceptor()

		// Level NONE makes this interceptor log nothing; raise the level to see request and
		// response logs.
		interceptor.level = HttpLoggingInterceptor.Level.NONE

		return interceptor
	}

	@Provides
	@Singleton
	fun provideGson(): Gson {
		// Only fields marked @Expose are serialized or deserialized, so new model fields need that
		// annotation. StopReason uses its own adapter.
		return GsonBuilder()
			.excludeFieldsWithoutExposeAnnotation()
			.registerTypeAdapterFactory(PostProcessingTypeAdapter())
			.registerTypeAdapter(StopReason::class.java, StopReason.TypeAdapter())
			.create()
	}

	@Provides
	@Singleton
	fun provideConverterFactories(gson: Gson): Array<Converter.Factory> {
		return arrayOf(
			WrappedConverterFactory(GsonConverterFactory.create(gson)),
			GsonConverterFactory.create(gson)
		)
	}

	@Provides
	@Singleton
	fun provideCallAdapterFactory(): RxJava2CallAdapterFactory {
		return RxJava2CallAdapterFactory.create()
	}
}
