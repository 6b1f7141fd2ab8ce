/*
 * Fills the two injected fields of a generic search presenter from providers: injectMembers gets a
 * push token storage and a data repository on each call, setting the first through the
 * base-presenter injector and the second through this class's own static setter. The type
 * parameter only carries the view type through, so one injector class serves a search presenter of
 * any search view type.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.base_activity;

import com.pelvera.scoreinpocket.data.DataRepository;
import com.pelvera.scoreinpocket.tools.PushTokenStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSearchPresenter_MembersInjector<T extends BaseSearchView> implements MembersInjector<BaseSearchPresenter<T>> {
  private final Provider<PushTokenStorage> pushTokenStorageProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public BaseSearchPresenter_MembersInjector(Provider<PushTokenStorage> pushTokenStorageProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.pushTokenStorageProvider = pushTokenStorageProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static <T extends BaseSearchView> MembersInjector<BaseSearchPresenter<T>> create(
      Provider<PushTokenStorage> pushTokenStorageProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new BaseSearchPresenter_MembersInjector<T>(pushTokenStorageProvider, dataRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseSearchPresenter<T> instance) {
    BasePresenter_MembersInjector.injectPushTokenStorage(instance, pushTokenStorageProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
  }

  public static <T extends BaseSearchView> void injectDataRepository(
      BaseSearchPresenter<T> instance, DataRepository dataRepository) {
    // Any value, null included, is stored as given.
    instance.dataRepository = dataRepository;
  }
}
