/*
 * Holds three providers and, in injectMembers, fills three fields along a SearchCitiesPresenter's
 * class chain. The push-token storage goes through BasePresenter_MembersInjector. The search
 * base's repository goes through BaseSearchPresenter_MembersInjector. The presenter's own
 * mDataRepository goes through the static injectMDataRepository, which assigns it directly. create
 * builds the injector from the same three providers, in the same order.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.search_cities;

import com.pelvera.scoreinpocket.data.DataRepository;
import com.pelvera.scoreinpocket.tools.PushTokenStorage;
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter_MembersInjector;
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseSearchPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of an already built presenter: the base presenters' fields first, then its own
 * repository field, which gets the same repository again.
 */
public final class SearchCitiesPresenter_MembersInjector implements MembersInjector<SearchCitiesPresenter> {
  private final Provider<PushTokenStorage> pushTokenStorageProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  /**
   * This is a separate provider of the same type as dataRepositoryProvider, and the two are asked
   * independently. The two repository fields hold one object only if the providers return a shared
   * instance. Because both arguments have the same type, swapping them at a call site would
   * compile unnoticed.
   */
  private final Provider<DataRepository> mDataRepositoryProvider;

  public SearchCitiesPresenter_MembersInjector(Provider<PushTokenStorage> pushTokenStorageProvider, Provider<DataRepository> dataRepositoryProvider, Provider<DataRepository> mDataRepositoryProvider) {
    this.pushTokenStorageProvider = pushTokenStorageProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.mDataRepositoryProvider = mDataRepositoryProvider;
  }

  public static MembersInjector<SearchCitiesPresenter> create(Provider<PushTokenStorage> pushTokenStorageProvider, Provider<DataRepository> dataRepositoryProvider, Provider<DataRepository> mDataRepositoryProvider) {
    return new SearchCitiesPresenter_MembersInjector(pushTokenStorageProvider, dataRepositoryProvider, mDataRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchCitiesPresenter instance) {
    BasePresenter_MembersInjector.injectPushTokenStorage(instance, pushTokenStorageProvider.get());
    BaseSearchPresenter_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    injectMDataRepository(instance, mDataRepositoryProvider.get());
  }

  public static void injectMDataRepository(SearchCitiesPresenter instance, DataRepository mDataRepository) {
    instance.mDataRepository = mDataRepository;
  }
}
