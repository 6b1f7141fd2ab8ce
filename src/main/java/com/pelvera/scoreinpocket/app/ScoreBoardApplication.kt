/*
 * Starts the application: App Center analytics and crash reporting are enabled only when the build
 * flag allows it, and then the Dagger AppComponent is built from the application context.
 */
package com.pelvera.scoreinpocket.app

import androidx.multidex.MultiDexApplication

import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.pelvera.scoreinpocket.BuildConfig
import com.pelvera.scoreinpocket.di.AppComponent
import com.pelvera.scoreinpocket.di.DaggerAppComponent
import com.pelvera.scoreinpocket.di.modules.ContextModule

class ScoreBoardApplication : MultiDexApplication() {

    companion object {
        /**
         * Assigned once in onCreate. Reading it before then throws
         * UninitializedPropertyAccessException, and only this class can set it.
         */
        lateinit var appComponent: AppComponent
            private set
    }

    override fun onCreate() {
        super.onCreate()

        if (BuildConfig.ENABLE_CRASHLYTICS) {
            AppCenter.start(
                this, "<APP_CENTER_SECRET>",
                Analytics::class.java, Crashes::class.java
            )
        }

        appComponent = DaggerAppComponent.builder()
            .contextModule(ContextModule(this))
            .build()
    }
}
