/*
 * Turns the ApiModule's MapsApi provider method into a Dagger Factory. Its only state is the
 * module and a Retrofit Provider.
 */
package com.pelvera.scoreinpocket.di.modules;

import com.pelvera.scoreinpocket.backend.MapsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMapsApiFactory implements Factory<MapsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMapsApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MapsApi get() {
    return provideMapsApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideMapsApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideMapsApiFactory(module, retrofitProvider);
  }

  /**
   * Being static, it runs without a factory instance. It forwards the given Retrofit to the module
   * and fails with a NullPointerException on a null result.
   */
  public static MapsApi provideMapsApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideMapsApi(retrofit));
  }
}
