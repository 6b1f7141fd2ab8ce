/*
 * Wraps ApiModule.providePushApi as a Dagger Factory. get() resolves a Retrofit from its Provider,
 * asks the module for a PushApi, and returns it only if it is not null.
 */
package com.pelvera.scoreinpocket.di.modules;

import com.pelvera.scoreinpocket.backend.PushApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePushApiFactory implements Factory<PushApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePushApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Retrofit is resolved before the module is called, so a failure in that Provider surfaces
   * before providePushApi runs.
   */
  @Override
  public PushApi get() {
    return providePushApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidePushApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePushApiFactory(module, retrofitProvider);
  }

  public static PushApi providePushApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.providePushApi(retrofit));
  }
}
