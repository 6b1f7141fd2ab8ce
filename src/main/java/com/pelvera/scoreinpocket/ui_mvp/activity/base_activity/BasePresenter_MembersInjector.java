/*
 * Sets the push token storage on a base presenter of any view type by pulling one value from a
 * provider each time injectMembers runs. Its static injectPushTokenStorage is also called by the
 * subclass injectors, so the base field is filled the same way for every presenter shown here.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.base_activity;

import com.pelvera.scoreinpocket.tools.PushTokenStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<T extends BaseView> implements MembersInjector<BasePresenter<T>> {
  private final Provider<PushTokenStorage> pushTokenStorageProvider;

  public BasePresenter_MembersInjector(Provider<PushTokenStorage> pushTokenStorageProvider) {
    this.pushTokenStorageProvider = pushTokenStorageProvider;
  }

  public static <T extends BaseView> MembersInjector<BasePresenter<T>> create(
      Provider<PushTokenStorage> pushTokenStorageProvider) {
    return new BasePresenter_MembersInjector<T>(pushTokenStorageProvider);
  }

  @Override
  public void injectMembers(BasePresenter<T> instance) {
    injectPushTokenStorage(instance, pushTokenStorageProvider.get());
  }

  public static <T extends BaseView> void injectPushTokenStorage(BasePresenter<T> instance,
      PushTokenStorage pushTokenStorage) {
    instance.pushTokenStorage = pushTokenStorage;
  }
}
