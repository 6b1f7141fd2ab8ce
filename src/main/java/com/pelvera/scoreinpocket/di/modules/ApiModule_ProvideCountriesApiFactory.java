/*
 * Produces a CountriesApi for Dagger by passing a Retrofit instance, fetched from a Provider on
 * each get(), to ApiModule.provideCountriesApi.
 */
package com.pelvera.scoreinpocket.di.modules;

import com.pelvera.scoreinpocket.backend.CountriesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCountriesApiFactory implements Factory<CountriesApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCountriesApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * This factory keeps no cached result. Each call looks up Retrofit and calls the module again.
   */
  @Override
  public CountriesApi get() {
    return provideCountriesApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideCountriesApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCountriesApiFactory(module, retrofitProvider);
  }

  /**
   * A null returned by the module method triggers a NullPointerException here instead of being
   * handed back.
   */
  public static CountriesApi provideCountriesApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideCountriesApi(retrofit));
  }
}
