/*
 * Defines the single Dagger component whose modules build the app's shared singletons, from the
 * HTTP stack and API interfaces to storage, country code lookup and the socket client. Objects
 * that the graph does not construct, such as presenters and services, are passed to one of the
 * inject methods so Dagger fills their @Inject fields from these bindings. ContextModule takes a
 * Context in its constructor, so Dagger cannot create it itself, and the component builder must be
 * given a ContextModule instance before build.
 */
package com.pelvera.scoreinpocket.di

import com.pelvera.scoreinpocket.backend.firebase.PushTokenRefreshService
import com.pelvera.scoreinpocket.backend.interceptors.UserTokenInterceptor
import com.pelvera.scoreinpocket.data.BackendProviderImpl
import com.pelvera.scoreinpocket.data.SurveyManager
import com.pelvera.scoreinpocket.data.UserManager
import com.pelvera.scoreinpocket.delegates.SocketMatchClient
import com.pelvera.scoreinpocket.di.modules.ApiModule
import com.pelvera.scoreinpocket.di.modules.BackendProviderModule
import com.pelvera.scoreinpocket.di.modules.ContextModule
import com.pelvera.scoreinpocket.di.modules.CountryCodeModule
import com.pelvera.scoreinpocket.di.modules.DataRepositoryModule
import com.pelvera.scoreinpocket.di.modules.DatabaseProviderModule
import com.pelvera.scoreinpocket.di.modules.KeyStoreManagerModule
import com.pelvera.scoreinpocket.di.modules.PreferencesModule
import com.pelvera.scoreinpocket.di.modules.PushTokenStorageModule
import com.pelvera.scoreinpocket.di.modules.RetrofitModule
import com.pelvera.scoreinpocket.di.modules.SocketModule
import com.pelvera.scoreinpocket.di.modules.UtilsModule
import com.pelvera.scoreinpocket.providers.country_code.CountryCodeProvider
import com.pelvera.scoreinpocket.services.SubscribeNotificationService
import com.pelvera.scoreinpocket.ui_mvp.activity.about.AboutPresenter
import com.pelvera.scoreinpocket.ui_mvp.activity.auth.AuthPresenter
import com.pelvera.scoreinpocket.ui_mvp.activity.auth.search_country_code.SearchCountryCodePresenter
import com.pelvera.scoreinpocket.ui_mvp.activity.auth.verify_code.VerifyCodePresenter
import com.pelvera.scoreinpocket.ui_mvp.activity.choose_supply.ChooseSupplyPresenter
import com.pelvera.scoreinpocket.ui_mvp.activity.filter.FilterPresenter
import com.pelvera.scoreinpocket.ui_mvp.activity.judging.JudgingPresenter
import com.pelvera.scoreinpocket.ui_mvp.activity.lead.LeadPresenter
import com.pelvera.scoreinpocket.ui_mvp.activity.matches.MatchesPresenter
import com.pelvera.scoreinpocket.ui_mvp.activity.my_tournaments.MyTournamentsPresenter
import com.pelvera.scoreinpocket.ui_mvp.activity.new_game.NewGamePresenter
import com.pelvera.scoreinpocket.ui_mvp.activity.profile.ProfilePresenter
import com.pelvera.scoreinpocket.ui_mvp.activity.search_cities.SearchCitiesPresenter
import com.pelvera.scoreinpocket.ui_mvp.activity.search_country.SearchCountryPresenter
import com.pelvera.scoreinpocket.ui_mvp.activity.splash.SplashPresenter
import com.pelvera.scoreinpocket.ui_mvp.activity.survey.SurveyPresenter
import com.pelvera.scoreinpocket.ui_mvp.activity.tournaments.TournamentsPresenter

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [(ContextModule::class), (RetrofitModule::class), (ApiModule::class),
	(KeyStoreManagerModule::class), (PreferencesModule::class), (DatabaseProviderModule::class),
	(BackendProviderModule::class), (DataRepositoryModule::class), (PushTokenStorageModule::class),
	(CountryCodeModule::class), (UtilsModule::class), (SocketModule::class)])
interface AppComponent {
	fun inject(pushTokenRefreshService: PushTokenRefreshService)
	fun inject(userTokenInterceptor: UserTokenInterceptor)
	fun inject(backendProvider: BackendProviderImpl)
	fun inject(surveyManager: SurveyManager)
	fun inject(socketMatchClient: SocketMatchClient)
	fun inject(pushTokenRefreshService: CountryCodeProvider)
	fun inject(subscribeNotificationService: SubscribeNotificationService)
	/**
	 * The overload is chosen at compile time by the argument's static type, so a presenter class
	 * with no overload here, and no listed supertype, cannot be injected through this component.
	 */
	fun inject(aboutPresenter: AboutPresenter)
	fun inject(authPresenter: AuthPresenter)
	fun inject(searchCountryCodePresenter: SearchCountryCodePresenter)
	fun inject(verifyCodePresenter: VerifyCodePresenter)
	fun inject(chooseSupplyPresenter: ChooseSupplyPresenter)
	fun inject(filterPresenter: FilterPresenter)
	fun inject(judgingPresenter: JudgingPresenter)
	fun inject(leadPresenter: LeadPresenter)
	fun inject(matchesPresenter: MatchesPresenter)
	fun inject(myTournamentsPresenter: MyTournamentsPresenter)
	fun inject(newGamePresenter: NewGamePresenter)
	fun inject(profilePresenter: ProfilePresenter)
	fun inject(searchCitiesPresenter: SearchCitiesPresenter)
	fun inject(searchCountryPresenter: SearchCountryPresenter)
	fun inject(splashPresenter: SplashPresenter)
	fun inject(surveyPresenter: SurveyPresenter)
	fun inject(tournamentsPresenter: TournamentsPresenter)

	/**
	 * Provision property that returns the UserManager singleton from PreferencesModule, for
	 * callers that read it from the component instead of being injected.
	 */
	val userManager: UserManager
}
