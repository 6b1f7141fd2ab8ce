/*
 * Creates the single DatabaseProviderImpl, bound as DatabaseProvider, from the Context that the
 * included ContextModule supplies.
 */
package com.pelvera.scoreinpocket.di.modules

import android.content.Context

import com.pelvera.scoreinpocket.data.DatabaseProvider
import com.pelvera.scoreinpocket.data.DatabaseProviderImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [(ContextModule::class)])
class DatabaseProviderModule {
	@Provides
	@Singleton
	fun provideDatabaseProvider(context: Context): DatabaseProvider {
		return DatabaseProviderImpl(context)
	}
}
