/*
 * Supplies the UserManager to an already-built UserTokenInterceptor through Dagger's
 * MembersInjector contract. It takes the value from a Provider at injection time and assigns it to
 * the interceptor's field.
 */
package com.pelvera.scoreinpocket.backend.interceptors;

import com.pelvera.scoreinpocket.data.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserTokenInterceptor_MembersInjector implements MembersInjector<UserTokenInterceptor> {
  private final Provider<UserManager> userManagerProvider;

  public UserTokenInterceptor_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<UserTokenInterceptor> create(
      Provider<UserManager> userManagerProvider) {
    return new UserTokenInterceptor_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(UserTokenInterceptor instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * The field is written directly, so it must be visible from this package. Because this method is
   * public and static, it can set the field without any Provider.
   */
  public static void injectUserManager(UserTokenInterceptor instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
