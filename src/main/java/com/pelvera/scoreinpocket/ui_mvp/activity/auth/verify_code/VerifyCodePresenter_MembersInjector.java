/*
 * Sets four injected fields on a verification presenter, each taken from its own provider when
 * injection runs. injectMembers assigns the push token storage through the base-presenter
 * injector, then the data repository, user manager and SMS retriever client through this class's
 * static setters, in that order. create only wraps the four providers in a new injector, and no
 * values are fetched until injectMembers is called.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.auth.verify_code;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.pelvera.scoreinpocket.data.DataRepository;
import com.pelvera.scoreinpocket.data.UserManager;
import com.pelvera.scoreinpocket.tools.PushTokenStorage;
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyCodePresenter_MembersInjector implements MembersInjector<VerifyCodePresenter> {
  private final Provider<PushTokenStorage> pushTokenStorageProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SmsRetrieverClient> smsRetrieverClientProvider;

  public VerifyCodePresenter_MembersInjector(Provider<PushTokenStorage> pushTokenStorageProvider,
      Provider<DataRepository> dataRepositoryProvider, Provider<UserManager> userManagerProvider,
      Provider<SmsRetrieverClient> smsRetrieverClientProvider) {
    this.pushTokenStorageProvider = pushTokenStorageProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.smsRetrieverClientProvider = smsRetrieverClientProvider;
  }

  public static MembersInjector<VerifyCodePresenter> create(
      Provider<PushTokenStorage> pushTokenStorageProvider,
      Provider<DataRepository> dataRepositoryProvider, Provider<UserManager> userManagerProvider,
      Provider<SmsRetrieverClient> smsRetrieverClientProvider) {
    return new VerifyCodePresenter_MembersInjector(pushTokenStorageProvider, dataRepositoryProvider, userManagerProvider, smsRetrieverClientProvider);
  }

  @Override
  public void injectMembers(VerifyCodePresenter instance) {
    // Each get call may return a new or a shared object depending on how the provider is bound, so
    // injecting twice can give different instances.
    BasePresenter_MembersInjector.injectPushTokenStorage(instance, pushTokenStorageProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectSmsRetrieverClient(instance, smsRetrieverClientProvider.get());
  }

  public static void injectDataRepository(VerifyCodePresenter instance,
      DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }

  /**
   * Like the other static setters, this writes the field directly, so it can fill a presenter
   * without building an injector.
   */
  public static void injectUserManager(VerifyCodePresenter instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * The SMS retriever client is stored as given, null included, with no further setup on the
   * presenter.
   */
  public static void injectSmsRetrieverClient(VerifyCodePresenter instance,
      SmsRetrieverClient smsRetrieverClient) {
    instance.smsRetrieverClient = smsRetrieverClient;
  }
}
