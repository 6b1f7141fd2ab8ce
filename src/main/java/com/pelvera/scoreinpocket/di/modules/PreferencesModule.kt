/*
 * Provides three Context-backed singletons: Preferences, which also receives the KeyStoreManager
 * singleton, plus SurveyManager and UserManager. UserManager is also exposed directly as
 * AppComponent.userManager. Dagger does not field-inject the SurveyManager built here; that is a
 * separate AppComponent.inject call.
 */
package com.pelvera.scoreinpocket.di.modules

import android.content.Context

import com.pelvera.scoreinpocket.data.SurveyManager
import com.pelvera.scoreinpocket.data.UserManager
import com.pelvera.scoreinpocket.data.preferences.Preferences
import com.pelvera.scoreinpocket.data.preferences.PreferencesImpl
import com.pelvera.scoreinpocket.keystore.KeyStoreManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [(ContextModule::class), (KeyStoreManagerModule::class)])
class PreferencesModule {
	@Provides
	@Singleton
	fun providePreferences(context: Context, manager: KeyStoreManager): Preferences {
		return PreferencesImpl(context, manager)
	}

	@Provides
	@Singleton
	fun provideSurveyManager(context: Context): SurveyManager {
		return SurveyManager(context)
	}

	@Provides
	@Singleton
	fun provideUserManager(context: Context): UserManager {
		return UserManager(context)
	}
}
