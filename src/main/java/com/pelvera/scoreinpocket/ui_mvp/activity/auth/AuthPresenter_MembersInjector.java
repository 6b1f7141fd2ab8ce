/*
 * Fills an existing AuthPresenter with a repository and a PhoneNumberUtil, plus the push token
 * storage its base class declares. injectMembers takes one value from each provider per call. The
 * base field is set through BasePresenter_MembersInjector because it sits in another package. The
 * presenter's own two fields are assigned directly from here, so they must stay visible to this
 * package.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.auth;

import com.pelvera.scoreinpocket.data.DataRepository;
import com.pelvera.scoreinpocket.tools.PushTokenStorage;
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter_MembersInjector;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of an already built presenter, the base presenter's storage first.
 */
public final class AuthPresenter_MembersInjector implements MembersInjector<AuthPresenter> {
  private final Provider<PushTokenStorage> pushTokenStorageProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  /**
   * Supplies the libphonenumber utility. The provider's scope decides whether presenters share one
   * instance.
   */
  private final Provider<PhoneNumberUtil> phoneNumberUtilsProvider;

  public AuthPresenter_MembersInjector(Provider<PushTokenStorage> pushTokenStorageProvider, Provider<DataRepository> dataRepositoryProvider, Provider<PhoneNumberUtil> phoneNumberUtilsProvider) {
    this.pushTokenStorageProvider = pushTokenStorageProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.phoneNumberUtilsProvider = phoneNumberUtilsProvider;
  }

  public static MembersInjector<AuthPresenter> create(Provider<PushTokenStorage> pushTokenStorageProvider, Provider<DataRepository> dataRepositoryProvider, Provider<PhoneNumberUtil> phoneNumberUtilsProvider) {
    return new AuthPresenter_MembersInjector(pushTokenStorageProvider, dataRepositoryProvider, phoneNumberUtilsProvider);
  }

  @Override
  public void injectMembers(AuthPresenter instance) {
    // The base class field is set first; if any provider throws, the fields after it stay unset.
    BasePresenter_MembersInjector.injectPushTokenStorage(instance, pushTokenStorageProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
    injectPhoneNumberUtils(instance, phoneNumberUtilsProvider.get());
  }

  /**
   * The static setters let a single field be set on its own, without going through injectMembers.
   */
  public static void injectDataRepository(AuthPresenter instance, DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }

  public static void injectPhoneNumberUtils(AuthPresenter instance, PhoneNumberUtil phoneNumberUtils) {
    instance.phoneNumberUtils = phoneNumberUtils;
  }
}
