/*
 * Builds and holds the application's object graph: a builder collects twelve module objects,
 * supplies a default for every one except the context module, and hands them to a private
 * implementation that wraps each module factory in a Provider. All providers except the four
 * interceptor providers and the interceptor set are wrapped with DoubleCheck. Each of those
 * creates its object on the first get() and returns that same instance for the life of the
 * component. The HTTP stack is chained: Gson feeds the converter factories, four interceptors form
 * a set for the OkHttpClient, and these feed one Retrofit.Builder and one Retrofit, from which
 * every API interface is created. Each inject method then fills a target object's fields by
 * pulling from these shared providers, with supertype fields set before the target's own.
 */
package com.pelvera.scoreinpocket.di;

import android.content.Context;
import android.location.Geocoder;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.pelvera.scoreinpocket.backend.AuthApi;
import com.pelvera.scoreinpocket.backend.CitiesApi;
import com.pelvera.scoreinpocket.backend.CountriesApi;
import com.pelvera.scoreinpocket.backend.MapsApi;
import com.pelvera.scoreinpocket.backend.MatchApi;
import com.pelvera.scoreinpocket.backend.PasswordApi;
import com.pelvera.scoreinpocket.backend.PushApi;
import com.pelvera.scoreinpocket.backend.SurveyApi;
import com.pelvera.scoreinpocket.backend.TournamentApi;
import com.pelvera.scoreinpocket.backend.UserApi;
import com.pelvera.scoreinpocket.backend.firebase.PushTokenRefreshService;
import com.pelvera.scoreinpocket.backend.firebase.PushTokenRefreshService_MembersInjector;
import com.pelvera.scoreinpocket.backend.interceptors.UserTokenInterceptor;
import com.pelvera.scoreinpocket.backend.interceptors.UserTokenInterceptor_MembersInjector;
import com.pelvera.scoreinpocket.data.BackendProvider;
import com.pelvera.scoreinpocket.data.BackendProviderImpl;
import com.pelvera.scoreinpocket.data.BackendProviderImpl_MembersInjector;
import com.pelvera.scoreinpocket.data.DataRepository;
import com.pelvera.scoreinpocket.data.DatabaseProvider;
import com.pelvera.scoreinpocket.data.SurveyManager;
import com.pelvera.scoreinpocket.data.SurveyManager_MembersInjector;
import com.pelvera.scoreinpocket.data.UserManager;
import com.pelvera.scoreinpocket.data.preferences.Preferences;
import com.pelvera.scoreinpocket.delegates.BasePlacePresenter_MembersInjector;
import com.pelvera.scoreinpocket.delegates.MatchClient;
import com.pelvera.scoreinpocket.delegates.SocketMatchClient;
import com.pelvera.scoreinpocket.delegates.SocketMatchClient_MembersInjector;
import com.pelvera.scoreinpocket.di.modules.ApiModule;
import com.pelvera.scoreinpocket.di.modules.ApiModule_ProvideAuthApiFactory;
import com.pelvera.scoreinpocket.di.modules.ApiModule_ProvideCitiesApiFactory;
import com.pelvera.scoreinpocket.di.modules.ApiModule_ProvideCountriesApiFactory;
import com.pelvera.scoreinpocket.di.modules.ApiModule_ProvideMapsApiFactory;
import com.pelvera.scoreinpocket.di.modules.ApiModule_ProvideMatchApiFactory;
import com.pelvera.scoreinpocket.di.modules.ApiModule_ProvidePasswordApiFactory;
import com.pelvera.scoreinpocket.di.modules.ApiModule_ProvidePushApiFactory;
import com.pelvera.scoreinpocket.di.modules.ApiModule_ProvideSurveyApiFactory;
import com.pelvera.scoreinpocket.di.modules.ApiModule_ProvideTournamentApiFactory;
import com.pelvera.scoreinpocket.di.modules.ApiModule_ProvideUserApiFactory;
import com.pelvera.scoreinpocket.di.modules.BackendProviderModule;
import com.pelvera.scoreinpocket.di.modules.BackendProviderModule_ProvideBackendModuleFactory;
import com.pelvera.scoreinpocket.di.modules.ContextModule;
import com.pelvera.scoreinpocket.di.modules.ContextModule_ProvideContextFactory;
import com.pelvera.scoreinpocket.di.modules.CountryCodeModule;
import com.pelvera.scoreinpocket.di.modules.CountryCodeModule_ProvideCountryCodeProviderFactory;
import com.pelvera.scoreinpocket.di.modules.DataRepositoryModule;
import com.pelvera.scoreinpocket.di.modules.DataRepositoryModule_ProvideDataRepositoryFactory;
import com.pelvera.scoreinpocket.di.modules.DatabaseProviderModule;
import com.pelvera.scoreinpocket.di.modules.DatabaseProviderModule_ProvideDatabaseProviderFactory;
import com.pelvera.scoreinpocket.di.modules.KeyStoreManagerModule;
import com.pelvera.scoreinpocket.di.modules.KeyStoreManagerModule_ProvideKeyStoreManagerFactory;
import com.pelvera.scoreinpocket.di.modules.PreferencesModule;
import com.pelvera.scoreinpocket.di.modules.PreferencesModule_ProvidePreferencesFactory;
import com.pelvera.scoreinpocket.di.modules.PreferencesModule_ProvideSurveyManagerFactory;
import com.pelvera.scoreinpocket.di.modules.PreferencesModule_ProvideUserManagerFactory;
import com.pelvera.scoreinpocket.di.modules.PushTokenStorageModule;
import com.pelvera.scoreinpocket.di.modules.PushTokenStorageModule_ProvidePushTokenStorageFactory;
import com.pelvera.scoreinpocket.di.modules.RetrofitModule;
import com.pelvera.scoreinpocket.di.modules.RetrofitModule_ProvideCallAdapterFactoryFactory;
import com.pelvera.scoreinpocket.di.modules.RetrofitModule_ProvideClientFactory;
import com.pelvera.scoreinpocket.di.modules.RetrofitModule_ProvideConverterFactoriesFactory;
import com.pelvera.scoreinpocket.di.modules.RetrofitModule_ProvideGsonFactory;
import com.pelvera.scoreinpocket.di.modules.RetrofitModule_ProvideHttpLoggingInterceptorFactory;
import com.pelvera.scoreinpocket.di.modules.RetrofitModule_ProvideLocalizationTokenInterceptorFactory;
import com.pelvera.scoreinpocket.di.modules.RetrofitModule_ProvideRetrofitBuilderFactory;
import com.pelvera.scoreinpocket.di.modules.RetrofitModule_ProvideRetrofitFactory;
import com.pelvera.scoreinpocket.di.modules.RetrofitModule_ProvideUserTokenInterceptorFactory;
import com.pelvera.scoreinpocket.di.modules.RetrofitModule_ProvideVersionInterceptorFactory;
import com.pelvera.scoreinpocket.di.modules.SocketModule;
import com.pelvera.scoreinpocket.di.modules.SocketModule_ProvideMatchClientFactory;
import com.pelvera.scoreinpocket.di.modules.UtilsModule;
import com.pelvera.scoreinpocket.di.modules.UtilsModule_ProvideGeocoderFactory;
import com.pelvera.scoreinpocket.di.modules.UtilsModule_ProvidePhoneNumberUtilFactory;
import com.pelvera.scoreinpocket.di.modules.UtilsModule_ProvideSmsRetrieverFactory;
import com.pelvera.scoreinpocket.keystore.KeyStoreManager;
import com.pelvera.scoreinpocket.providers.country_code.CountryCodeProvider;
import com.pelvera.scoreinpocket.services.SubscribeNotificationService;
import com.pelvera.scoreinpocket.services.SubscribeNotificationService_MembersInjector;
import com.pelvera.scoreinpocket.tools.PushTokenStorage;
import com.pelvera.scoreinpocket.ui_mvp.activity.about.AboutPresenter;
import com.pelvera.scoreinpocket.ui_mvp.activity.about.AboutPresenter_MembersInjector;
import com.pelvera.scoreinpocket.ui_mvp.activity.auth.AuthPresenter;
import com.pelvera.scoreinpocket.ui_mvp.activity.auth.AuthPresenter_MembersInjector;
import com.pelvera.scoreinpocket.ui_mvp.activity.auth.search_country_code.SearchCountryCodePresenter;
import com.pelvera.scoreinpocket.ui_mvp.activity.auth.search_country_code.SearchCountryCodePresenter_MembersInjector;
import com.pelvera.scoreinpocket.ui_mvp.activity.auth.verify_code.VerifyCodePresenter;
import com.pelvera.scoreinpocket.ui_mvp.activity.auth.verify_code.VerifyCodePresenter_MembersInjector;
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter_MembersInjector;
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseSearchPresenter_MembersInjector;
import com.pelvera.scoreinpocket.ui_mvp.activity.choose_supply.ChooseSupplyPresenter;
import com.pelvera.scoreinpocket.ui_mvp.activity.filter.FilterPresenter;
import com.pelvera.scoreinpocket.ui_mvp.activity.filter.FilterPresenter_MembersInjector;
import com.pelvera.scoreinpocket.ui_mvp.activity.judging.JudgingPresenter;
import com.pelvera.scoreinpocket.ui_mvp.activity.judging.JudgingPresenter_MembersInjector;
import com.pelvera.scoreinpocket.ui_mvp.activity.lead.LeadPresenter;
import com.pelvera.scoreinpocket.ui_mvp.activity.matches.MatchesPresenter;
import com.pelvera.scoreinpocket.ui_mvp.activity.matches.MatchesPresenter_MembersInjector;
import com.pelvera.scoreinpocket.ui_mvp.activity.my_tournaments.MyTournamentsPresenter;
import com.pelvera.scoreinpocket.ui_mvp.activity.my_tournaments.MyTournamentsPresenter_MembersInjector;
import com.pelvera.scoreinpocket.ui_mvp.activity.new_game.NewGamePresenter;
import com.pelvera.scoreinpocket.ui_mvp.activity.new_game.NewGamePresenter_MembersInjector;
import com.pelvera.scoreinpocket.ui_mvp.activity.profile.ProfilePresenter;
import com.pelvera.scoreinpocket.ui_mvp.activity.profile.ProfilePresenter_MembersInjector;
import com.pelvera.scoreinpocket.ui_mvp.activity.search_cities.SearchCitiesPresenter;
import com.pelvera.scoreinpocket.ui_mvp.activity.search_cities.SearchCitiesPresenter_MembersInjector;
import com.pelvera.scoreinpocket.ui_mvp.activity.search_country.SearchCountryPresenter;
import com.pelvera.scoreinpocket.ui_mvp.activity.splash.SplashPresenter;
import com.pelvera.scoreinpocket.ui_mvp.activity.splash.SplashPresenter_MembersInjector;
import com.pelvera.scoreinpocket.ui_mvp.activity.survey.SurveyPresenter;
import com.pelvera.scoreinpocket.ui_mvp.activity.survey.SurveyPresenter_MembersInjector;
import com.pelvera.scoreinpocket.ui_mvp.activity.tournaments.TournamentsPresenter;
import com.pelvera.scoreinpocket.ui_mvp.activity.tournaments.TournamentsPresenter_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Entry point to the graph; it holds no state of its own and is reached only through the static
 * builder() method.
 */
public final class DaggerAppComponent {
  /**
   * Private so the class is never instantiated; builder() is the only way to obtain a component.
   */
  private DaggerAppComponent() {
  }

  /**
   * Returns a fresh Builder on each call, so two builders never share module fields; a typical use
   * is builder().contextModule(module).build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before build(). Setters may be called in any order and more than
   * once, and the last value passed wins. Fields still null when build() runs are replaced with
   * default-constructed modules, except the context module, which has no default.
   */
  public static final class Builder {
    /**
     * The one required module. Its Context feeds ten providers, among them the database,
     * preferences, key store manager, push token storage and country code provider, so build()
     * refuses to continue without it.
     */
    private ContextModule contextModule;
    /**
     * The remaining eleven modules are optional; build() creates each with its no-argument
     * constructor when no instance was supplied through its setter.
     */
    private RetrofitModule retrofitModule;
    private ApiModule apiModule;
    private KeyStoreManagerModule keyStoreManagerModule;
    private PreferencesModule preferencesModule;
    private DatabaseProviderModule databaseProviderModule;
    private BackendProviderModule backendProviderModule;
    private DataRepositoryModule dataRepositoryModule;
    private PushTokenStorageModule pushTokenStorageModule;
    private CountryCodeModule countryCodeModule;
    private UtilsModule utilsModule;
    private SocketModule socketModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException at once for a null module, so a bad
     * argument surfaces at the setter rather than later in build(); every setter below applies the
     * same check.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder keyStoreManagerModule(KeyStoreManagerModule keyStoreManagerModule) {
      this.keyStoreManagerModule = Preconditions.checkNotNull(keyStoreManagerModule);
      return this;
    }

    public Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    public Builder databaseProviderModule(DatabaseProviderModule databaseProviderModule) {
      this.databaseProviderModule = Preconditions.checkNotNull(databaseProviderModule);
      return this;
    }

    public Builder backendProviderModule(BackendProviderModule backendProviderModule) {
      this.backendProviderModule = Preconditions.checkNotNull(backendProviderModule);
      return this;
    }

    public Builder dataRepositoryModule(DataRepositoryModule dataRepositoryModule) {
      this.dataRepositoryModule = Preconditions.checkNotNull(dataRepositoryModule);
      return this;
    }

    public Builder pushTokenStorageModule(PushTokenStorageModule pushTokenStorageModule) {
      this.pushTokenStorageModule = Preconditions.checkNotNull(pushTokenStorageModule);
      return this;
    }

    public Builder countryCodeModule(CountryCodeModule countryCodeModule) {
      this.countryCodeModule = Preconditions.checkNotNull(countryCodeModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public Builder socketModule(SocketModule socketModule) {
      this.socketModule = Preconditions.checkNotNull(socketModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException naming ContextModule when contextModule(...) was never
      // called; unlike the other modules, no default is substituted.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      // Defaults are written back into the builder's own fields, so calling build() twice passes
      // the same module objects both times, while each new component still creates and caches its
      // own provided instances.
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (keyStoreManagerModule == null) {
        this.keyStoreManagerModule = new KeyStoreManagerModule();
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (databaseProviderModule == null) {
        this.databaseProviderModule = new DatabaseProviderModule();
      }
      if (backendProviderModule == null) {
        this.backendProviderModule = new BackendProviderModule();
      }
      if (dataRepositoryModule == null) {
        this.dataRepositoryModule = new DataRepositoryModule();
      }
      if (pushTokenStorageModule == null) {
        this.pushTokenStorageModule = new PushTokenStorageModule();
      }
      if (countryCodeModule == null) {
        this.countryCodeModule = new CountryCodeModule();
      }
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      if (socketModule == null) {
        this.socketModule = new SocketModule();
      }
      // Arguments must stay in the order of the AppComponentImpl constructor parameters; by this
      // point all twelve are non-null.
      return new AppComponentImpl(contextModule, retrofitModule, apiModule, keyStoreManagerModule, preferencesModule, databaseProviderModule, backendProviderModule, dataRepositoryModule, pushTokenStorageModule, countryCodeModule, utilsModule, socketModule);
    }
  }

  /**
   * Holds one Provider per binding. Providers wrapped with DoubleCheck act as per-component
   * singletons, so two components built separately never share those instances, while every inject
   * call on one component shares them.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Fields are assigned in initialize(), not at declaration; their order of declaration here has
     * no effect, since the wiring follows the order of statements in initialize().
     */
    private Provider<Context> provideContextProvider;

    private Provider<DatabaseProvider> provideDatabaseProvider;

    private Provider<BackendProvider> provideBackendModuleProvider;

    private Provider<DataRepository> provideDataRepositoryProvider;

    private Provider<RxJava2CallAdapterFactory> provideCallAdapterFactoryProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<Converter.Factory[]> provideConverterFactoriesProvider;

    private Provider<TournamentApi> provideTournamentApiProvider;

    private Provider<MatchApi> provideMatchApiProvider;

    private Provider<UserManager> provideUserManagerProvider;

    private Provider<UserApi> provideUserApiProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<CountriesApi> provideCountriesApiProvider;

    private Provider<CitiesApi> provideCitiesApiProvider;

    private Provider<PasswordApi> providePasswordApiProvider;

    private Provider<KeyStoreManager> provideKeyStoreManagerProvider;

    private Provider<PushApi> providePushApiProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<MapsApi> provideMapsApiProvider;

    private Provider<SurveyManager> provideSurveyManagerProvider;

    private Provider<SurveyApi> provideSurveyApiProvider;

    private Provider<AuthApi> provideAuthApiProvider;

    private Provider<PushTokenStorage> providePushTokenStorageProvider;

    private Provider<MatchClient> provideMatchClientProvider;

    private Provider<CountryCodeProvider> provideCountryCodeProvider;

    private Provider<Geocoder> provideGeocoderProvider;

    private Provider<PhoneNumberUtil> providePhoneNumberUtilProvider;

    private Provider<SmsRetrieverClient> provideSmsRetrieverProvider;

    /**
     * Unlike the other fields, the four interceptor providers are not cached: each get() calls the
     * RetrofitModule factory again. In this component they are read only through
     * setOfInterceptorProvider.
     */
    private Provider<Interceptor> provideVersionInterceptorProvider;

    private Provider<Interceptor> provideUserTokenInterceptorProvider;

    private Provider<Interceptor> provideLocalizationTokenInterceptorProvider;

    private Provider<Interceptor> provideHttpLoggingInterceptorProvider;

    /**
     * Combines the four interceptor providers into one Set. It is not cached either, so each get()
     * builds a new set from fresh interceptor calls.
     */
    private Provider<Set<Interceptor>> setOfInterceptorProvider;

    private Provider<OkHttpClient> provideClientProvider;

    private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

    /**
     * Only delegates to initialize(); construction creates Provider wrappers and no object from
     * any module.
     */
    private AppComponentImpl(ContextModule contextModuleParam,
        RetrofitModule retrofitModuleParam, ApiModule apiModuleParam,
        KeyStoreManagerModule keyStoreManagerModuleParam,
        PreferencesModule preferencesModuleParam,
        DatabaseProviderModule databaseProviderModuleParam,
        BackendProviderModule backendProviderModuleParam,
        DataRepositoryModule dataRepositoryModuleParam,
        PushTokenStorageModule pushTokenStorageModuleParam,
        CountryCodeModule countryCodeModuleParam, UtilsModule utilsModuleParam,
        SocketModule socketModuleParam) {

      // All twelve module parameters are forwarded unchanged; none is stored as a field, they are
      // reachable only through the factories built in initialize().
      initialize(contextModuleParam, retrofitModuleParam, apiModuleParam, keyStoreManagerModuleParam, preferencesModuleParam, databaseProviderModuleParam, backendProviderModuleParam, dataRepositoryModuleParam, pushTokenStorageModuleParam, countryCodeModuleParam, utilsModuleParam, socketModuleParam);
    }

    /**
     * Wires the providers in dependency order. Each factory's create() receives the current value
     * of a provider field, so a field must be assigned before any line that passes it on; moving a
     * line above its dependency would hand null to that factory. Nothing is constructed here: each
     * object appears on the first get() of its provider.
     */
    private void initialize(final ContextModule contextModuleParam,
        final RetrofitModule retrofitModuleParam, final ApiModule apiModuleParam,
        final KeyStoreManagerModule keyStoreManagerModuleParam,
        final PreferencesModule preferencesModuleParam,
        final DatabaseProviderModule databaseProviderModuleParam,
        final BackendProviderModule backendProviderModuleParam,
        final DataRepositoryModule dataRepositoryModuleParam,
        final PushTokenStorageModule pushTokenStorageModuleParam,
        final CountryCodeModule countryCodeModuleParam, final UtilsModule utilsModuleParam,
        final SocketModule socketModuleParam) {
      // Assigned first because ten later providers take the Context provider as a dependency.
      this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam));
      // Built from the Context provider, so the first get() of the database also creates the
      // Context from ContextModule if it does not exist yet.
      this.provideDatabaseProvider = DoubleCheck.provider(DatabaseProviderModule_ProvideDatabaseProviderFactory.create(databaseProviderModuleParam, provideContextProvider));
      // Its factory is handed no other provider from this component; here the API singletons reach
      // a BackendProviderImpl only through inject(BackendProviderImpl).
      this.provideBackendModuleProvider = DoubleCheck.provider(BackendProviderModule_ProvideBackendModuleFactory.create(backendProviderModuleParam));
      // Depends on both the database and backend providers, so both must already be assigned. The
      // first get() of the repository creates all three objects; every later get() returns the
      // same repository.
      this.provideDataRepositoryProvider = DoubleCheck.provider(DataRepositoryModule_ProvideDataRepositoryFactory.create(dataRepositoryModuleParam, provideDatabaseProvider, provideBackendModuleProvider));
      // The call adapter factory and Gson need nothing beyond the module; Gson must be assigned
      // before the converter factories on the line after next, which take it.
      this.provideCallAdapterFactoryProvider = DoubleCheck.provider(RetrofitModule_ProvideCallAdapterFactoryFactory.create(retrofitModuleParam));
      this.provideGsonProvider = DoubleCheck.provider(RetrofitModule_ProvideGsonFactory.create(retrofitModuleParam));
      // The converter array is built from the cached Gson, so Retrofit's converters and
      // SocketMatchClient end up with the same Gson instance.
      this.provideConverterFactoriesProvider = DoubleCheck.provider(RetrofitModule_ProvideConverterFactoriesFactory.create(retrofitModuleParam, provideGsonProvider));
      // Not wrapped in DoubleCheck: each of these four providers yields a new interceptor whenever
      // it is asked.
      this.provideVersionInterceptorProvider = RetrofitModule_ProvideVersionInterceptorFactory.create(retrofitModuleParam);
      this.provideUserTokenInterceptorProvider = RetrofitModule_ProvideUserTokenInterceptorFactory.create(retrofitModuleParam);
      this.provideLocalizationTokenInterceptorProvider = RetrofitModule_ProvideLocalizationTokenInterceptorFactory.create(retrofitModuleParam);
      this.provideHttpLoggingInterceptorProvider = RetrofitModule_ProvideHttpLoggingInterceptorFactory.create(retrofitModuleParam);
      // builder(4, 0) declares four single-element contributions and zero collection
      // contributions, matching the four addProvider calls that follow. Because the result is a
      // Set, two contributions that are equal collapse into one element, so the set holds at most
      // four interceptors.
      this.setOfInterceptorProvider = SetFactory.<Interceptor>builder(4, 0).addProvider(provideVersionInterceptorProvider).addProvider(provideUserTokenInterceptorProvider).addProvider(provideLocalizationTokenInterceptorProvider).addProvider(provideHttpLoggingInterceptorProvider).build();
      // The client is cached, so the interceptor set is read only once, on the client's first
      // get(); later requests for the client reuse that client and the interceptors it was built
      // with.
      this.provideClientProvider = DoubleCheck.provider(RetrofitModule_ProvideClientFactory.create(retrofitModuleParam, setOfInterceptorProvider));
      // Combines the RxJava2 call adapter factory, the Gson-based converters and the cached
      // client; all three providers must be assigned above this line.
      this.provideRetrofitBuilderProvider = DoubleCheck.provider(RetrofitModule_ProvideRetrofitBuilderFactory.create(retrofitModuleParam, provideCallAdapterFactoryProvider, provideConverterFactoriesProvider, provideClientProvider));
      // A single cached Retrofit shared by every API provider below, so all API interfaces send
      // their calls through the same client and interceptor set.
      this.provideRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(retrofitModuleParam, provideRetrofitBuilderProvider));
      // The first get() of any API provider runs the whole chain above once: Gson, converters,
      // interceptors, client, Retrofit.Builder and Retrofit. For example, asking for TournamentApi
      // and then MatchApi builds the stack on the first request and reuses the cached Retrofit on
      // the second.
      this.provideTournamentApiProvider = DoubleCheck.provider(ApiModule_ProvideTournamentApiFactory.create(apiModuleParam, provideRetrofitProvider));
      this.provideMatchApiProvider = DoubleCheck.provider(ApiModule_ProvideMatchApiFactory.create(apiModuleParam, provideRetrofitProvider));
      this.provideCountriesApiProvider = DoubleCheck.provider(ApiModule_ProvideCountriesApiFactory.create(apiModuleParam, provideRetrofitProvider));
      this.provideCitiesApiProvider = DoubleCheck.provider(ApiModule_ProvideCitiesApiFactory.create(apiModuleParam, provideRetrofitProvider));
      this.providePasswordApiProvider = DoubleCheck.provider(ApiModule_ProvidePasswordApiFactory.create(apiModuleParam, provideRetrofitProvider));
      this.providePushApiProvider = DoubleCheck.provider(ApiModule_ProvidePushApiFactory.create(apiModuleParam, provideRetrofitProvider));
      this.provideMapsApiProvider = DoubleCheck.provider(ApiModule_ProvideMapsApiFactory.create(apiModuleParam, provideRetrofitProvider));
      this.provideSurveyApiProvider = DoubleCheck.provider(ApiModule_ProvideSurveyApiFactory.create(apiModuleParam, provideRetrofitProvider));
      this.provideAuthApiProvider = DoubleCheck.provider(ApiModule_ProvideAuthApiFactory.create(apiModuleParam, provideRetrofitProvider));
      this.provideUserApiProvider = DoubleCheck.provider(ApiModule_ProvideUserApiFactory.create(apiModuleParam, provideRetrofitProvider));
      // Depends only on the Context. getUserManager() and every inject method that sets a user
      // manager read this same cached instance.
      this.provideUserManagerProvider = DoubleCheck.provider(PreferencesModule_ProvideUserManagerFactory.create(preferencesModuleParam, provideContextProvider));
      // Assigned before the preferences provider on the next line, which takes it as a dependency.
      this.provideKeyStoreManagerProvider = DoubleCheck.provider(KeyStoreManagerModule_ProvideKeyStoreManagerFactory.create(keyStoreManagerModuleParam, provideContextProvider));
      // Preferences needs both the Context and the key store manager, so its first get() also
      // creates the key store manager if none exists yet.
      this.providePreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvidePreferencesFactory.create(preferencesModuleParam, provideContextProvider, provideKeyStoreManagerProvider));
      this.provideSurveyManagerProvider = DoubleCheck.provider(PreferencesModule_ProvideSurveyManagerFactory.create(preferencesModuleParam, provideContextProvider));
      this.providePushTokenStorageProvider = DoubleCheck.provider(PushTokenStorageModule_ProvidePushTokenStorageFactory.create(pushTokenStorageModuleParam, provideContextProvider));
      // The match client factory takes no other provider; the same cached MatchClient is handed to
      // TournamentsPresenter, MatchesPresenter, JudgingPresenter and MyTournamentsPresenter.
      this.provideMatchClientProvider = DoubleCheck.provider(SocketModule_ProvideMatchClientFactory.create(socketModuleParam));
      this.provideCountryCodeProvider = DoubleCheck.provider(CountryCodeModule_ProvideCountryCodeProviderFactory.create(countryCodeModuleParam, provideContextProvider));
      // The geocoder, phone number utility and SMS retriever client are each built from the
      // Context and cached; in this component they are read by FilterPresenter, AuthPresenter and
      // VerifyCodePresenter respectively.
      this.provideGeocoderProvider = DoubleCheck.provider(UtilsModule_ProvideGeocoderFactory.create(utilsModuleParam, provideContextProvider));
      this.providePhoneNumberUtilProvider = DoubleCheck.provider(UtilsModule_ProvidePhoneNumberUtilFactory.create(utilsModuleParam, provideContextProvider));
      this.provideSmsRetrieverProvider = DoubleCheck.provider(UtilsModule_ProvideSmsRetrieverFactory.create(utilsModuleParam, provideContextProvider));
    }

    /**
     * Each public inject method forwards to a private helper that sets the target's fields; the
     * helper returns its argument, which these methods discard.
     */
    @Override
    public void inject(BackendProviderImpl backendProviderImpl) {
      injectBackendProviderImpl(backendProviderImpl);
    }

    @Override
    public void inject(TournamentsPresenter tournamentsPresenter) {
      injectTournamentsPresenter(tournamentsPresenter);
    }

    @Override
    public void inject(LeadPresenter leadPresenter) {
      injectLeadPresenter(leadPresenter);
    }

    @Override
    public void inject(FilterPresenter filterPresenter) {
      injectFilterPresenter(filterPresenter);
    }

    @Override
    public void inject(SearchCountryPresenter searchCountryPresenter) {
      injectSearchCountryPresenter(searchCountryPresenter);
    }

    @Override
    public void inject(SearchCitiesPresenter searchCitiesPresenter) {
      injectSearchCitiesPresenter(searchCitiesPresenter);
    }

    @Override
    public void inject(NewGamePresenter newGamePresenter) {
      injectNewGamePresenter(newGamePresenter);
    }

    @Override
    public void inject(ChooseSupplyPresenter chooseSupplyPresenter) {
      injectChooseSupplyPresenter(chooseSupplyPresenter);
    }

    @Override
    public void inject(MatchesPresenter matchesPresenter) {
      injectMatchesPresenter(matchesPresenter);
    }

    @Override
    public void inject(JudgingPresenter judgingPresenter) {
      injectJudgingPresenter(judgingPresenter);
    }

    @Override
    public void inject(SocketMatchClient socketMatchClient) {
      injectSocketMatchClient(socketMatchClient);
    }

    @Override
    public void inject(SplashPresenter splashPresenter) {
      injectSplashPresenter(splashPresenter);
    }

    @Override
    public void inject(SubscribeNotificationService subscribeNotificationService) {
      injectSubscribeNotificationService(subscribeNotificationService);
    }

    @Override
    public void inject(PushTokenRefreshService pushTokenRefreshService) {
      injectPushTokenRefreshService(pushTokenRefreshService);
    }

    @Override
    public void inject(SurveyPresenter surveyPresenter) {
      injectSurveyPresenter(surveyPresenter);
    }

    @Override
    public void inject(SurveyManager surveyManager) {
      injectSurveyManager(surveyManager);
    }

    @Override
    public void inject(AuthPresenter authPresenter) {
      injectAuthPresenter(authPresenter);
    }

    @Override
    public void inject(CountryCodeProvider countryCodeProvider) {
    }

    @Override
    public void inject(SearchCountryCodePresenter searchCountryCodePresenter) {
      injectSearchCountryCodePresenter(searchCountryCodePresenter);
    }

    @Override
    public void inject(VerifyCodePresenter verifyCodePresenter) {
      injectVerifyCodePresenter(verifyCodePresenter);
    }

    @Override
    public void inject(UserTokenInterceptor userTokenInterceptor) {
      injectUserTokenInterceptor(userTokenInterceptor);
    }

    @Override
    public void inject(AboutPresenter aboutPresenter) {
      injectAboutPresenter(aboutPresenter);
    }

    @Override
    public void inject(ProfilePresenter profilePresenter) {
      injectProfilePresenter(profilePresenter);
    }

    @Override
    public void inject(MyTournamentsPresenter myTournamentsPresenter) {
      injectMyTournamentsPresenter(myTournamentsPresenter);
    }

    /**
     * Returns the cached UserManager, creating it from the Context on the first call; every later
     * call and every injected user manager is the same object.
     */
    @Override
    public UserManager getUserManager() {
      return provideUserManagerProvider.get();
    }

    /**
     * Sets ten API fields and the user manager. The first API get() builds the shared Retrofit, so
     * this call may create the whole HTTP stack, and each remaining API then reuses it.
     */
    private BackendProviderImpl injectBackendProviderImpl(BackendProviderImpl instance) {
      BackendProviderImpl_MembersInjector.injectTournamentApi(instance, provideTournamentApiProvider.get());
      BackendProviderImpl_MembersInjector.injectMatchApi(instance, provideMatchApiProvider.get());
      BackendProviderImpl_MembersInjector.injectCountriesApi(instance, provideCountriesApiProvider.get());
      BackendProviderImpl_MembersInjector.injectCitiesApi(instance, provideCitiesApiProvider.get());
      BackendProviderImpl_MembersInjector.injectPasswordApi(instance, providePasswordApiProvider.get());
      BackendProviderImpl_MembersInjector.injectPushApi(instance, providePushApiProvider.get());
      BackendProviderImpl_MembersInjector.injectMapsApi(instance, provideMapsApiProvider.get());
      BackendProviderImpl_MembersInjector.injectSurveyApi(instance, provideSurveyApiProvider.get());
      BackendProviderImpl_MembersInjector.injectAuthApi(instance, provideAuthApiProvider.get());
      BackendProviderImpl_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
      BackendProviderImpl_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      return instance;
    }

    /**
     * Supertype fields come first: BasePresenter's push token storage, then the presenter's own
     * repository, preferences, match client and country code provider.
     */
    private TournamentsPresenter injectTournamentsPresenter(TournamentsPresenter instance) {
      BasePresenter_MembersInjector.injectPushTokenStorage(instance, providePushTokenStorageProvider.get());
      TournamentsPresenter_MembersInjector.injectDataRepository(instance, provideDataRepositoryProvider.get());
      TournamentsPresenter_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      TournamentsPresenter_MembersInjector.injectMatchClient(instance, provideMatchClientProvider.get());
      TournamentsPresenter_MembersInjector.injectCountryCodeProvider(instance, provideCountryCodeProvider.get());
      return instance;
    }

    /**
     * LeadPresenter's repository is set through BasePlacePresenter's injector, after
     * BasePresenter's push token storage.
     */
    private LeadPresenter injectLeadPresenter(LeadPresenter instance) {
      BasePresenter_MembersInjector.injectPushTokenStorage(instance, providePushTokenStorageProvider.get());
      BasePlacePresenter_MembersInjector.injectDataRepository(instance, provideDataRepositoryProvider.get());
      return instance;
    }

    private FilterPresenter injectFilterPresenter(FilterPresenter instance) {
      BasePresenter_MembersInjector.injectPushTokenStorage(instance, providePushTokenStorageProvider.get());
      FilterPresenter_MembersInjector.injectDataRepository(instance, provideDataRepositoryProvider.get());
      FilterPresenter_MembersInjector.injectGeocoder(instance, provideGeocoderProvider.get());
      return instance;
    }

    /**
     * The repository is set on the BaseSearchPresenter supertype; this presenter has no field of
     * its own to fill.
     */
    private SearchCountryPresenter injectSearchCountryPresenter(SearchCountryPresenter instance) {
      BasePresenter_MembersInjector.injectPushTokenStorage(instance, providePushTokenStorageProvider.get());
      BaseSearchPresenter_MembersInjector.injectDataRepository(instance, provideDataRepositoryProvider.get());
      return instance;
    }

    /**
     * The repository is assigned twice, once to the BaseSearchPresenter field and once to
     * SearchCitiesPresenter's own field; since its provider is cached, both fields hold the same
     * DataRepository.
     */
    private SearchCitiesPresenter injectSearchCitiesPresenter(SearchCitiesPresenter instance) {
      BasePresenter_MembersInjector.injectPushTokenStorage(instance, providePushTokenStorageProvider.get());
      BaseSearchPresenter_MembersInjector.injectDataRepository(instance, provideDataRepositoryProvider.get());
      SearchCitiesPresenter_MembersInjector.injectMDataRepository(instance, provideDataRepositoryProvider.get());
      return instance;
    }

    private NewGamePresenter injectNewGamePresenter(NewGamePresenter instance) {
      BasePresenter_MembersInjector.injectPushTokenStorage(instance, providePushTokenStorageProvider.get());
      NewGamePresenter_MembersInjector.injectDataRepository(instance, provideDataRepositoryProvider.get());
      NewGamePresenter_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    /**
     * Receives only the push token storage that every presenter's base class gets.
     */
    private ChooseSupplyPresenter injectChooseSupplyPresenter(ChooseSupplyPresenter instance) {
      BasePresenter_MembersInjector.injectPushTokenStorage(instance, providePushTokenStorageProvider.get());
      return instance;
    }

    /**
     * Injecting a TournamentsPresenter and then a MatchesPresenter creates the push token storage,
     * repository and match client once; the second call reuses all three.
     */
    private MatchesPresenter injectMatchesPresenter(MatchesPresenter instance) {
      BasePresenter_MembersInjector.injectPushTokenStorage(instance, providePushTokenStorageProvider.get());
      MatchesPresenter_MembersInjector.injectDataRepository(instance, provideDataRepositoryProvider.get());
      MatchesPresenter_MembersInjector.injectMatchClient(instance, provideMatchClientProvider.get());
      return instance;
    }

    /**
     * After the base push token storage, this sets preferences, survey manager, repository and
     * match client; the survey manager and repository are the same instances SurveyPresenter and
     * SplashPresenter receive.
     */
    private JudgingPresenter injectJudgingPresenter(JudgingPresenter instance) {
      BasePresenter_MembersInjector.injectPushTokenStorage(instance, providePushTokenStorageProvider.get());
      JudgingPresenter_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      JudgingPresenter_MembersInjector.injectSurveyManager(instance, provideSurveyManagerProvider.get());
      JudgingPresenter_MembersInjector.injectDataRepository(instance, provideDataRepositoryProvider.get());
      JudgingPresenter_MembersInjector.injectMatchClient(instance, provideMatchClientProvider.get());
      return instance;
    }

    /**
     * Only Gson is set here; the MatchClient handed to presenters comes from SocketModule's
     * provider, which this method does not touch.
     */
    private SocketMatchClient injectSocketMatchClient(SocketMatchClient instance) {
      SocketMatchClient_MembersInjector.injectGson(instance, provideGsonProvider.get());
      return instance;
    }

    /**
     * Besides the push token storage, SplashPresenter receives four shared singletons; getting
     * preferences here first creates the key store manager if it does not exist yet.
     */
    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      BasePresenter_MembersInjector.injectPushTokenStorage(instance, providePushTokenStorageProvider.get());
      SplashPresenter_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      SplashPresenter_MembersInjector.injectSurveyManager(instance, provideSurveyManagerProvider.get());
      SplashPresenter_MembersInjector.injectDataRepository(instance, provideDataRepositoryProvider.get());
      SplashPresenter_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      return instance;
    }

    /**
     * The service is not a presenter, so no BasePresenter field is set; its repository,
     * preferences and country code provider are the same objects the presenters get.
     */
    private SubscribeNotificationService injectSubscribeNotificationService(
        SubscribeNotificationService instance) {
      SubscribeNotificationService_MembersInjector.injectMDataRepository(instance, provideDataRepositoryProvider.get());
      SubscribeNotificationService_MembersInjector.injectMPreferences(instance, providePreferencesProvider.get());
      SubscribeNotificationService_MembersInjector.injectMCountryCodeProvider(instance, provideCountryCodeProvider.get());
      return instance;
    }

    /**
     * Shares the PushTokenStorage instance given to every presenter's base class, so state kept in
     * that object is seen by all of them.
     */
    private PushTokenRefreshService injectPushTokenRefreshService(PushTokenRefreshService instance) {
      PushTokenRefreshService_MembersInjector.injectMPushTokenStorage(instance, providePushTokenStorageProvider.get());
      return instance;
    }

    private SurveyPresenter injectSurveyPresenter(SurveyPresenter instance) {
      BasePresenter_MembersInjector.injectPushTokenStorage(instance, providePushTokenStorageProvider.get());
      SurveyPresenter_MembersInjector.injectDataRepository(instance, provideDataRepositoryProvider.get());
      SurveyPresenter_MembersInjector.injectSurveyManager(instance, provideSurveyManagerProvider.get());
      return instance;
    }

    /**
     * Sets only the repository on the SurveyManager passed in; that object is whatever the caller
     * supplies and is filled regardless of the instance cached by provideSurveyManagerProvider.
     */
    private SurveyManager injectSurveyManager(SurveyManager instance) {
      SurveyManager_MembersInjector.injectDataRepository(instance, provideDataRepositoryProvider.get());
      return instance;
    }

    /**
     * The phone number utility is built from the Context on the first get() and reused for every
     * later AuthPresenter.
     */
    private AuthPresenter injectAuthPresenter(AuthPresenter instance) {
      BasePresenter_MembersInjector.injectPushTokenStorage(instance, providePushTokenStorageProvider.get());
      AuthPresenter_MembersInjector.injectDataRepository(instance, provideDataRepositoryProvider.get());
      AuthPresenter_MembersInjector.injectPhoneNumberUtils(instance, providePhoneNumberUtilProvider.get());
      return instance;
    }

    private SearchCountryCodePresenter injectSearchCountryCodePresenter(
        SearchCountryCodePresenter instance) {
      BasePresenter_MembersInjector.injectPushTokenStorage(instance, providePushTokenStorageProvider.get());
      SearchCountryCodePresenter_MembersInjector.injectDataRepository(instance, provideDataRepositoryProvider.get());
      return instance;
    }

    /**
     * The first call creates the SMS retriever client from the Context; the user manager is the
     * same one getUserManager() returns.
     */
    private VerifyCodePresenter injectVerifyCodePresenter(VerifyCodePresenter instance) {
      BasePresenter_MembersInjector.injectPushTokenStorage(instance, providePushTokenStorageProvider.get());
      VerifyCodePresenter_MembersInjector.injectDataRepository(instance, provideDataRepositoryProvider.get());
      VerifyCodePresenter_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      VerifyCodePresenter_MembersInjector.injectSmsRetrieverClient(instance, provideSmsRetrieverProvider.get());
      return instance;
    }

    /**
     * Sets the same UserManager that getUserManager() returns, so this interceptor and the
     * presenters work from one user manager object.
     */
    private UserTokenInterceptor injectUserTokenInterceptor(UserTokenInterceptor instance) {
      UserTokenInterceptor_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      return instance;
    }

    /**
     * AboutPresenter receives the base push token storage, then the shared repository and user
     * manager.
     */
    private AboutPresenter injectAboutPresenter(AboutPresenter instance) {
      BasePresenter_MembersInjector.injectPushTokenStorage(instance, providePushTokenStorageProvider.get());
      AboutPresenter_MembersInjector.injectDataRepository(instance, provideDataRepositoryProvider.get());
      AboutPresenter_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      return instance;
    }

    /**
     * ProfilePresenter needs only the base push token storage and the shared repository.
     */
    private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
      BasePresenter_MembersInjector.injectPushTokenStorage(instance, providePushTokenStorageProvider.get());
      ProfilePresenter_MembersInjector.injectDataRepository(instance, provideDataRepositoryProvider.get());
      return instance;
    }

    /**
     * Three levels of injection run in order: BasePresenter's push token storage, then
     * BasePlacePresenter's repository, then this class's own four fields, preferences, match
     * client, country code provider and user manager.
     */
    private MyTournamentsPresenter injectMyTournamentsPresenter(MyTournamentsPresenter instance) {
      BasePresenter_MembersInjector.injectPushTokenStorage(instance, providePushTokenStorageProvider.get());
      BasePlacePresenter_MembersInjector.injectDataRepository(instance, provideDataRepositoryProvider.get());
      MyTournamentsPresenter_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      MyTournamentsPresenter_MembersInjector.injectMatchClient(instance, provideMatchClientProvider.get());
      MyTournamentsPresenter_MembersInjector.injectCountryCodeProvider(instance, provideCountryCodeProvider.get());
      MyTournamentsPresenter_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      return instance;
    }
  }
}
