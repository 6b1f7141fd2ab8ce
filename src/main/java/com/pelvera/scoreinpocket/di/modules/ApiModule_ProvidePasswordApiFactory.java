/*
 * Creates PasswordApi objects for Dagger through ApiModule.providePasswordApi, taking the Retrofit
 * it needs from a Provider when get() is called.
 */
package com.pelvera.scoreinpocket.di.modules;

import com.pelvera.scoreinpocket.backend.PasswordApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePasswordApiFactory implements Factory<PasswordApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Stores its arguments without checking them, so a null module would only fail later, inside
   * get().
   */
  public ApiModule_ProvidePasswordApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PasswordApi get() {
    return providePasswordApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidePasswordApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePasswordApiFactory(module, retrofitProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides turns a null return from the module into a
   * NullPointerException, so a PasswordApi that reaches a caller is never null.
   */
  public static PasswordApi providePasswordApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.providePasswordApi(retrofit));
  }
}
