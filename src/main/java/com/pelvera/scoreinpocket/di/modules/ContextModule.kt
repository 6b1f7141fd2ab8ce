/*
 * Supplies the Context passed to its constructor as a singleton binding, the one every
 * Context-taking module here draws on.
 */
package com.pelvera.scoreinpocket.di.modules

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ContextModule(private val mContext: Context) {
	@Provides
	@Singleton
	fun provideContext(): Context {
		return mContext
	}
}
