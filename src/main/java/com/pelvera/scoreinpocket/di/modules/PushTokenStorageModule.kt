/*
 * Provides one PushTokenStorage per component, built from the Context that ContextModule supplies
 * through the component rather than through an include.
 */
package com.pelvera.scoreinpocket.di.modules

import android.content.Context

import com.pelvera.scoreinpocket.tools.PushTokenStorage

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class PushTokenStorageModule {
	@Provides
	@Singleton
	fun providePushTokenStorage(context: Context): PushTokenStorage {
		return PushTokenStorage(context)
	}
}
