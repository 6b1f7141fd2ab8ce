/*
 * Fills a presenter's injected fields from two providers, pulling one value from each every time
 * injectMembers runs. The push token storage goes through the shared base-presenter injector, and
 * then the data repository is set by this class's own static setter. The static create only wraps
 * the providers in a new injector, and injectDataRepository can set the one field without building
 * an injector.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.auth.search_country_code;

import com.pelvera.scoreinpocket.data.DataRepository;
import com.pelvera.scoreinpocket.tools.PushTokenStorage;
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchCountryCodePresenter_MembersInjector implements MembersInjector<SearchCountryCodePresenter> {
  private final Provider<PushTokenStorage> pushTokenStorageProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public SearchCountryCodePresenter_MembersInjector(Provider<PushTokenStorage> pushTokenStorageProvider, Provider<DataRepository> dataRepositoryProvider) {
    this.pushTokenStorageProvider = pushTokenStorageProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<SearchCountryCodePresenter> create(Provider<PushTokenStorage> pushTokenStorageProvider, Provider<DataRepository> dataRepositoryProvider) {
    return new SearchCountryCodePresenter_MembersInjector(pushTokenStorageProvider, dataRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchCountryCodePresenter instance) {
    // The base injector writes the field declared on the base presenter, so the inherited field is
    // filled before this class's own.
    BasePresenter_MembersInjector.injectPushTokenStorage(instance, pushTokenStorageProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
  }

  public static void injectDataRepository(SearchCountryCodePresenter instance,
      DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }
}
