/*
 * Injects the two dependencies of a generic BasePlacePresenter, for any view type that extends
 * BaseView. The PushTokenStorage field is set through BasePresenter_MembersInjector's static
 * setter. The DataRepository is set by this class's own setter.
 */
package com.pelvera.scoreinpocket.delegates;

import com.pelvera.scoreinpocket.data.DataRepository;
import com.pelvera.scoreinpocket.tools.PushTokenStorage;
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter_MembersInjector;
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePlacePresenter_MembersInjector<VIEW extends BaseView> implements MembersInjector<BasePlacePresenter<VIEW>> {
  private final Provider<PushTokenStorage> pushTokenStorageProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public BasePlacePresenter_MembersInjector(Provider<PushTokenStorage> pushTokenStorageProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.pushTokenStorageProvider = pushTokenStorageProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  /**
   * The type parameter is fixed per call, so one static method serves every view type. The
   * providers themselves carry no view type.
   */
  public static <VIEW extends BaseView> MembersInjector<BasePlacePresenter<VIEW>> create(
      Provider<PushTokenStorage> pushTokenStorageProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new BasePlacePresenter_MembersInjector<VIEW>(pushTokenStorageProvider, dataRepositoryProvider);
  }

  @Override
  public void injectMembers(BasePlacePresenter<VIEW> instance) {
    // The dependency set by the base presenter's setter is assigned before this class's own field,
    // which keeps the superclass-first order.
    BasePresenter_MembersInjector.injectPushTokenStorage(instance, pushTokenStorageProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
  }

  public static <VIEW extends BaseView> void injectDataRepository(BasePlacePresenter<VIEW> instance,
      DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }
}
