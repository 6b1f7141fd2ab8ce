/*
 * Fills a MatchesPresenter's injected fields from three providers. injectMembers asks each
 * provider for a value on every call and writes it straight into the presenter. It hands the push
 * token storage to the base presenter's injector, because that field belongs to the parent class.
 * The static inject methods let other code set the same fields without an instance of this class.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.matches;

import com.pelvera.scoreinpocket.data.DataRepository;
import com.pelvera.scoreinpocket.delegates.MatchClient;
import com.pelvera.scoreinpocket.tools.PushTokenStorage;
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchesPresenter_MembersInjector implements MembersInjector<MatchesPresenter> {
  private final Provider<PushTokenStorage> pushTokenStorageProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<MatchClient> matchClientProvider;

  public MatchesPresenter_MembersInjector(Provider<PushTokenStorage> pushTokenStorageProvider,
      Provider<DataRepository> dataRepositoryProvider, Provider<MatchClient> matchClientProvider) {
    this.pushTokenStorageProvider = pushTokenStorageProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.matchClientProvider = matchClientProvider;
  }

  public static MembersInjector<MatchesPresenter> create(
      Provider<PushTokenStorage> pushTokenStorageProvider,
      Provider<DataRepository> dataRepositoryProvider, Provider<MatchClient> matchClientProvider) {
    return new MatchesPresenter_MembersInjector(pushTokenStorageProvider, dataRepositoryProvider, matchClientProvider);
  }

  @Override
  public void injectMembers(MatchesPresenter instance) {
    // The parent-class field is set first, then this class's own fields. Each get() may return a
    // new or a shared object, depending on how the provider is scoped.
    BasePresenter_MembersInjector.injectPushTokenStorage(instance, pushTokenStorageProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
    injectMatchClient(instance, matchClientProvider.get());
  }

  public static void injectDataRepository(MatchesPresenter instance,
      DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }

  public static void injectMatchClient(MatchesPresenter instance, MatchClient matchClient) {
    instance.matchClient = matchClient;
  }
}
