/*
 * Provides one KeyStoreManager per component, built from the Context; PreferencesModule includes
 * this module so it can hand that manager to PreferencesImpl.
 */
package com.pelvera.scoreinpocket.di.modules

import android.content.Context

import com.pelvera.scoreinpocket.keystore.KeyStoreManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [(ContextModule::class)])
class KeyStoreManagerModule {
	@Provides
	@Singleton
	fun provideKeyStoreManager(context: Context): KeyStoreManager {
		return KeyStoreManager(context)
	}
}
