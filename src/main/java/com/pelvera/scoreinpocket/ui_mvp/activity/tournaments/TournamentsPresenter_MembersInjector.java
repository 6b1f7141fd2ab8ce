/*
 * Injects a TournamentsPresenter's collaborators into its fields from Dagger providers. The
 * constructor, or create(), captures five providers. injectMembers() then takes one instance from
 * each provider and assigns it. It first hands the push token storage to the base presenter's
 * injector, then sets this presenter's own four fields through the static inject methods. Those
 * setters are public and static, so they can be called without an injector instance.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.tournaments;

import com.pelvera.scoreinpocket.data.DataRepository;
import com.pelvera.scoreinpocket.data.preferences.Preferences;
import com.pelvera.scoreinpocket.delegates.MatchClient;
import com.pelvera.scoreinpocket.providers.country_code.CountryCodeProvider;
import com.pelvera.scoreinpocket.tools.PushTokenStorage;
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TournamentsPresenter_MembersInjector implements MembersInjector<TournamentsPresenter> {
    /**
     * Providers are kept rather than instances, so each injectMembers() call asks them again;
     * whether it gets the same object depends on each provider's scope.
     */
    private final Provider<PushTokenStorage> pushTokenStorageProvider;
    private final Provider<DataRepository> dataRepositoryProvider;
    private final Provider<Preferences> preferencesProvider;
    private final Provider<MatchClient> matchClientProvider;
    private final Provider<CountryCodeProvider> countryCodeProvider;

    public TournamentsPresenter_MembersInjector(Provider<PushTokenStorage> pushTokenStorageProvider, Provider<DataRepository> dataRepositoryProvider, Provider<Preferences> preferencesProvider, Provider<MatchClient> matchClientProvider, Provider<CountryCodeProvider> countryCodeProvider) {
        this.pushTokenStorageProvider = pushTokenStorageProvider;
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.matchClientProvider = matchClientProvider;
        this.countryCodeProvider = countryCodeProvider;
    }

    @Override
    public void injectMembers(TournamentsPresenter instance) {
        // The base presenter's field is set before the subclass fields, following superclass-first
        // order.
        BasePresenter_MembersInjector.injectPushTokenStorage(instance, pushTokenStorageProvider.get());
        injectDataRepository(instance, dataRepositoryProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectMatchClient(instance, matchClientProvider.get());
        injectCountryCodeProvider(instance, countryCodeProvider.get());
    }

    /**
     * Static factory that matches the constructor and takes the providers in the same order.
     */
    public static MembersInjector<TournamentsPresenter> create(Provider<PushTokenStorage> pushTokenStorageProvider, Provider<DataRepository> dataRepositoryProvider, Provider<Preferences> preferencesProvider, Provider<MatchClient> matchClientProvider, Provider<CountryCodeProvider> countryCodeProvider) {
        return new TournamentsPresenter_MembersInjector(pushTokenStorageProvider, dataRepositoryProvider, preferencesProvider, matchClientProvider, countryCodeProvider);
    }

    /**
     * Plain field write with no null check; a null argument leaves the field null.
     */
    public static void injectDataRepository(TournamentsPresenter instance, DataRepository dataRepository) {
        instance.dataRepository = dataRepository;
    }

    public static void injectPreferences(TournamentsPresenter instance, Preferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectMatchClient(TournamentsPresenter instance, MatchClient matchClient) {
        instance.matchClient = matchClient;
    }

    public static void injectCountryCodeProvider(TournamentsPresenter instance, CountryCodeProvider countryCodeProvider) {
        instance.countryCodeProvider = countryCodeProvider;
    }
}
