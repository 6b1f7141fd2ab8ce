/*
 * Builds a CitiesApi for Dagger from the ApiModule's provider method. get() first obtains a
 * Retrofit from its Provider and hands it to the module, and the static helper rejects a null
 * result.
 */
package com.pelvera.scoreinpocket.di.modules;

import com.pelvera.scoreinpocket.backend.CitiesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCitiesApiFactory implements Factory<CitiesApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCitiesApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CitiesApi get() {
    return provideCitiesApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideCitiesApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCitiesApiFactory(module, retrofitProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if module.provideCitiesApi returns
   * null, so get() never returns null.
   */
  public static CitiesApi provideCitiesApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideCitiesApi(retrofit));
  }
}
