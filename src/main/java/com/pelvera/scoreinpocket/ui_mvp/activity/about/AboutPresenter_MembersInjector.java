/*
 * Writes the repository and user manager into an AboutPresenter that already exists, along with
 * the push token storage its base class declares. The base field is set through
 * BasePresenter_MembersInjector because that field lives in another package. The presenter's own
 * two fields are assigned here directly, so they must stay visible to this package.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.about;

import com.pelvera.scoreinpocket.data.DataRepository;
import com.pelvera.scoreinpocket.data.UserManager;
import com.pelvera.scoreinpocket.tools.PushTokenStorage;
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of an already built presenter, the base presenter's storage first.
 */
public final class AboutPresenter_MembersInjector implements MembersInjector<AboutPresenter> {
  private final Provider<PushTokenStorage> pushTokenStorageProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Providers are stored, not resolved; each injectMembers call asks them again, and what they
   * return depends on their scope.
   */
  public AboutPresenter_MembersInjector(Provider<PushTokenStorage> pushTokenStorageProvider, Provider<DataRepository> dataRepositoryProvider, Provider<UserManager> userManagerProvider) {
    this.pushTokenStorageProvider = pushTokenStorageProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<AboutPresenter> create(Provider<PushTokenStorage> pushTokenStorageProvider, Provider<DataRepository> dataRepositoryProvider, Provider<UserManager> userManagerProvider) {
    return new AboutPresenter_MembersInjector(pushTokenStorageProvider, dataRepositoryProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(AboutPresenter instance) {
    // If this or a later provider throws, the fields that come after it stay null.
    BasePresenter_MembersInjector.injectPushTokenStorage(instance, pushTokenStorageProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectDataRepository(AboutPresenter instance, DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }

  public static void injectUserManager(AboutPresenter instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
