/*
 * Binds MatchClient to one SocketMatchClient per component; its @Inject fields are filled by a
 * separate AppComponent.inject call, not here.
 */
package com.pelvera.scoreinpocket.di.modules

import com.pelvera.scoreinpocket.delegates.MatchClient
import com.pelvera.scoreinpocket.delegates.SocketMatchClient

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class SocketModule {
	@Provides
	@Singleton
	fun provideMatchClient(): MatchClient {
		return SocketMatchClient()
	}
}
