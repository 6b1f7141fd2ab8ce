/*
 * Builds the single DataRepository from the database and backend providers, and includes both of
 * their modules so those bindings exist wherever this module is installed.
 */
package com.pelvera.scoreinpocket.di.modules

import com.pelvera.scoreinpocket.data.BackendProvider
import com.pelvera.scoreinpocket.data.DataRepository
import com.pelvera.scoreinpocket.data.DataRepositoryImpl
import com.pelvera.scoreinpocket.data.DatabaseProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [(DatabaseProviderModule::class), (BackendProviderModule::class)])
class DataRepositoryModule {
	@Provides
	@Singleton
	fun provideDataRepository(databaseProvider: DatabaseProvider,
							  backendProvider: BackendProvider): DataRepository {
		// Both arguments are component singletons, so the repository shares them with anything
		// else injected with DatabaseProvider or BackendProvider.
		return DataRepositoryImpl(databaseProvider, backendProvider)
	}
}
