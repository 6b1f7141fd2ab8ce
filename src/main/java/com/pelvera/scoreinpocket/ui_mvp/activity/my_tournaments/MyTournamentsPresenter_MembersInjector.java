/*
 * Fills a MyTournamentsPresenter's six injected fields from six providers. Two fields belong to
 * parent classes and are set through their injectors: the base presenter's for push token storage
 * and the place presenter's for the data repository. This class's static methods set the other
 * four. injectMembers calls get() on every provider each time it runs, in a fixed order.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.my_tournaments;

import com.pelvera.scoreinpocket.data.DataRepository;
import com.pelvera.scoreinpocket.data.UserManager;
import com.pelvera.scoreinpocket.data.preferences.Preferences;
import com.pelvera.scoreinpocket.delegates.BasePlacePresenter_MembersInjector;
import com.pelvera.scoreinpocket.delegates.MatchClient;
import com.pelvera.scoreinpocket.providers.country_code.CountryCodeProvider;
import com.pelvera.scoreinpocket.tools.PushTokenStorage;
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTournamentsPresenter_MembersInjector implements MembersInjector<MyTournamentsPresenter> {
  private final Provider<PushTokenStorage> pushTokenStorageProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MatchClient> matchClientProvider;

  private final Provider<CountryCodeProvider> countryCodeProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Providers are passed by position, but each has a distinct type, so a swapped argument fails to
   * compile rather than crossing values.
   */
  public MyTournamentsPresenter_MembersInjector(Provider<PushTokenStorage> pushTokenStorageProvider,
      Provider<DataRepository> dataRepositoryProvider, Provider<Preferences> preferencesProvider,
      Provider<MatchClient> matchClientProvider,
      Provider<CountryCodeProvider> countryCodeProvider,
      Provider<UserManager> userManagerProvider) {
    this.pushTokenStorageProvider = pushTokenStorageProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.matchClientProvider = matchClientProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<MyTournamentsPresenter> create(
      Provider<PushTokenStorage> pushTokenStorageProvider,
      Provider<DataRepository> dataRepositoryProvider, Provider<Preferences> preferencesProvider,
      Provider<MatchClient> matchClientProvider,
      Provider<CountryCodeProvider> countryCodeProvider,
      Provider<UserManager> userManagerProvider) {
    // The factory forwards its arguments in the constructor's order and adds no checks, so a null
    // provider only fails later inside injectMembers.
    return new MyTournamentsPresenter_MembersInjector(pushTokenStorageProvider, dataRepositoryProvider, preferencesProvider, matchClientProvider, countryCodeProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(MyTournamentsPresenter instance) {
    // Parent-class fields go first, then the presenter's own. A provider that throws stops
    // injection midway and leaves the later fields unset.
    BasePresenter_MembersInjector.injectPushTokenStorage(instance, pushTokenStorageProvider.get());
    BasePlacePresenter_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectMatchClient(instance, matchClientProvider.get());
    injectCountryCodeProvider(instance, countryCodeProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * Static so other code can set the field without building an injector; the field must be
   * accessible from this package.
   */
  public static void injectPreferences(MyTournamentsPresenter instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectMatchClient(MyTournamentsPresenter instance, MatchClient matchClient) {
    instance.matchClient = matchClient;
  }

  public static void injectCountryCodeProvider(MyTournamentsPresenter instance,
      CountryCodeProvider countryCodeProvider) {
    instance.countryCodeProvider = countryCodeProvider;
  }

  /**
   * Like the other setters it makes no null check, so a null UserManager is stored as is.
   */
  public static void injectUserManager(MyTournamentsPresenter instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
