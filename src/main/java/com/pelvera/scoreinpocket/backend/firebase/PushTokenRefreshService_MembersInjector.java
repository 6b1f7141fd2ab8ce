/*
 * Fills the PushTokenStorage dependency of a PushTokenRefreshService after the service object
 * already exists, using Dagger's MembersInjector contract. The injector holds only a Provider.
 * injectMembers asks the Provider for a value and passes it to the static setter, which writes the
 * service's field directly.
 */
package com.pelvera.scoreinpocket.backend.firebase;

import com.pelvera.scoreinpocket.tools.PushTokenStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushTokenRefreshService_MembersInjector implements MembersInjector<PushTokenRefreshService> {
  private final Provider<PushTokenStorage> mPushTokenStorageProvider;

  public PushTokenRefreshService_MembersInjector(
      Provider<PushTokenStorage> mPushTokenStorageProvider) {
    this.mPushTokenStorageProvider = mPushTokenStorageProvider;
  }

  public static MembersInjector<PushTokenRefreshService> create(
      Provider<PushTokenStorage> mPushTokenStorageProvider) {
    return new PushTokenRefreshService_MembersInjector(mPushTokenStorageProvider);
  }

  @Override
  public void injectMembers(PushTokenRefreshService instance) {
    // The provider is asked on every call rather than once in the constructor, so the value is
    // resolved separately for each injected instance.
    injectMPushTokenStorage(instance, mPushTokenStorageProvider.get());
  }

  public static void injectMPushTokenStorage(PushTokenRefreshService instance,
      PushTokenStorage mPushTokenStorage) {
    instance.mPushTokenStorage = mPushTokenStorage;
  }
}
