/*
 * Base for Moxy presenters. Repository subscriptions are collected in one CompositeDisposable,
 * which is disposed in onDestroy. subscribeToServer registers the stored push token with the
 * server, together with a country and the default locale's language. The presenter also derives a
 * country from the system locales and maps Error codes to view actions. pushTokenStorage is
 * field-injected, so injection must happen before subscribeToServer runs.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.base_activity

import android.content.res.Resources
import android.os.Build
import android.view.Gravity

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.data.DataRepository
import com.pelvera.scoreinpocket.data.DisposingObserver
import com.pelvera.scoreinpocket.model.Error
import com.pelvera.scoreinpocket.model.SubscribeParams
import com.pelvera.scoreinpocket.tools.PushTokenStorage

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import javax.inject.Inject

import moxy.MvpPresenter

open class BasePresenter<T: BaseView> : MvpPresenter<T>() {

    @Inject
    lateinit var pushTokenStorage: PushTokenStorage

    /**
     * Observers built with this container are cut off in onDestroy, so no callback reaches a
     * destroyed view.
     */
    val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    protected fun onErrorCancel() {
        viewState.hideMessage()
    }

    protected fun subscribeToServer(dataRepository: DataRepository, country: String) {
        // A stored push token is a precondition: !! throws NullPointerException when none is
        // present.
        val pushToken = pushTokenStorage.pushToken!!
        val lang = Locale.getDefault().language

        val subscribeObserver = dataRepository.subscribe(SubscribeParams(pushToken, country, lang))
        // When the repository returns null, nothing is subscribed and no request is made.
        subscribeObserver?.subscribe(DisposingObserver.DefaultDisposingObserver(compositeDisposable))
    }

    protected fun showErrorAndGoToHomeScreen() {
        viewState.showToast(R.string.error_network, Gravity.TOP, 0)
        viewState.showStartActivity()
    }

    /**
     * Reads the system Resources configuration rather than the app's own. On API 24 and later it
     * lists each configured locale's country in priority order; older versions give the single
     * locale's country. Entries can be blank, which getLocalCountry skips.
     */
    protected val localeCountryList: List<String>
        get() {
            val config = Resources.getSystem().configuration

            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val locales = config.locales
                (0 until locales.size()).map { locales[it].country }
            } else {
                listOf(config.locale.country)
            }
        }

    protected fun getLocalCountry(): String {
        // Falls back to "RU" when no configured locale names a country.
        return localeCountryList.firstOrNull { it.isNotEmpty() } ?: "RU"
    }

    /**
     * Does nothing when showScreen is false. Otherwise it shows the message, and dismissal depends
     * on the code: 801 opens the auth screen, 22 opens the store, and any other code just hides
     * the message.
     */
    protected fun showErrorMessage(error: Error, showScreen: Boolean = true) {
        if (showScreen) {
            viewState.showMessage(error.message) {
                when(error.code) {
                    801 -> viewState.showAuthActivity()
                    22 -> viewState.openStore()
                    else -> viewState.hideMessage()
                }
            }
        }
    }
}
