/*
 * Background service that registers a push token with the server, tagged with a country code and
 * the device language. A start reads the token and asks the injected country code provider; on
 * success it sends subscribe parameters through the data repository. Every failure path, and each
 * completion, calls stopSelf. Nothing is bound, so the service lives only while that chain runs.
 */
package com.pelvera.scoreinpocket.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.data.DataRepository
import com.pelvera.scoreinpocket.data.DisposingObserver
import com.pelvera.scoreinpocket.data.preferences.Preferences
import com.pelvera.scoreinpocket.model.SubscribeParams
import com.pelvera.scoreinpocket.providers.country_code.CountryCodeProvider
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject

class SubscribeNotificationService : Service(), CountryCodeProvider.Callback {

    @Inject
    lateinit var mDataRepository: DataRepository

    @Inject
    lateinit var mCountryCodeProvider: CountryCodeProvider

    @Inject
    lateinit var mPreferences: Preferences

    private var mPushToken: String? = null

    override fun onCreate() {
        super.onCreate()

        // Injection must happen here, before onStartCommand reads mPreferences or the provider.
        ScoreBoardApplication.appComponent.inject(this)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Each start overwrites the token, so a second start before the country code arrives
        // changes what is sent.
        mPushToken = intent.getStringExtra(EXTRA_PUSH_TOKEN)
        // Subscribing goes ahead only while this flag reads false.
        if (!mPreferences.isFirstSubscribeToServer()) {
            mCountryCodeProvider.requestCountryCode(this)
        } else {
            stopSelf()
        }

        super.onStartCommand(intent, flags, startId)
        // Not sticky: if the process is killed, the system does not restart the service to redo
        // the request.
        return START_NOT_STICKY
    }

    override fun onReceiveCountryCode(success: Boolean, countryCode: String?) {
        if (success) {
            subscribeToServer(countryCode)
        } else {
            stopSelf()
        }
    }

    private fun subscribeToServer(countryCode: String?) {
        if (this.mPushToken == null) {
            stopSelf()
            return
        }
        // countryCode!! throws if a provider reports success with a null code.
        val subscribeParams = SubscribeParams(mPushToken!!, countryCode!!, Locale.getDefault().language)
        val subscribeObservable = mDataRepository.subscribe(subscribeParams)
        if (subscribeObservable != null) {
            val compositeDisposable = CompositeDisposable()
            subscribeObservable
                    .subscribe(object : DisposingObserver<Unit>(compositeDisposable) {
                        override fun onNext(value: Unit) {
                            // Marks the subscription as done in preferences before stopping.
                            mPreferences.setFirstSubscribeToServer()
                            stopSelf()
                        }

                        override fun onError(e: Throwable) {
                            stopSelf()
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    })
        } else {
            stopSelf()
        }
    }

    companion object {

        private val EXTRA_PUSH_TOKEN = "push_token"

        fun createIntent(context: Context, pushToken: String?): Intent {
            val intent = Intent(context, SubscribeNotificationService::class.java)
            intent.putExtra(EXTRA_PUSH_TOKEN, pushToken)
            return intent
        }
    }
}
