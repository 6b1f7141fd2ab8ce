/*
 * Supplies the auth API to the injection graph by passing the Retrofit instance from its provider
 * to the module's provideAuthApi method and refusing a null result. get() asks the provider for a
 * Retrofit on every call, so whether one instance is reused depends on how that provider is
 * scoped.
 */
package com.pelvera.scoreinpocket.di.modules;

import com.pelvera.scoreinpocket.backend.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAuthApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideAuthApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAuthApiFactory(module, retrofitProvider);
  }

  public static AuthApi provideAuthApi(ApiModule module, Retrofit retrofit) {
    // Throws instead of returning null, so a module method that yields null fails when the API is
    // requested.
    return Preconditions.checkNotNullFromProvides(module.provideAuthApi(retrofit));
  }
}
