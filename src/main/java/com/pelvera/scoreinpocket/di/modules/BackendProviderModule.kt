/*
 * Binds BackendProvider to one BackendProviderImpl per component, created with its no-argument
 * constructor; field injection on it takes a separate AppComponent.inject call.
 */
package com.pelvera.scoreinpocket.di.modules

import com.pelvera.scoreinpocket.data.BackendProvider
import com.pelvera.scoreinpocket.data.BackendProviderImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class BackendProviderModule {
	@Provides
	@Singleton
	fun provideBackendModule(): BackendProvider {
		return BackendProviderImpl()
	}
}
