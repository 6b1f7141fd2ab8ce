/*
 * Supplies MatchApi instances for Dagger. The factory keeps the ApiModule and a Retrofit Provider,
 * and each get() resolves Retrofit before delegating to module.provideMatchApi.
 */
package com.pelvera.scoreinpocket.di.modules;

import com.pelvera.scoreinpocket.backend.MatchApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMatchApiFactory implements Factory<MatchApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMatchApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MatchApi get() {
    return provideMatchApi(module, retrofitProvider.get());
  }

  /**
   * Static counterpart of the constructor. It performs no lookups, so neither the module nor the
   * provider is touched until get() runs.
   */
  public static ApiModule_ProvideMatchApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideMatchApiFactory(module, retrofitProvider);
  }

  public static MatchApi provideMatchApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideMatchApi(retrofit));
  }
}
