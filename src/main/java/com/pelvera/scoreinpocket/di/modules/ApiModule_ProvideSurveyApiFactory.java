/*
 * Exposes ApiModule.provideSurveyApi to Dagger as a Factory. Its state is the module and a
 * Retrofit Provider, both set once in the constructor.
 */
package com.pelvera.scoreinpocket.di.modules;

import com.pelvera.scoreinpocket.backend.SurveyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSurveyApiFactory implements Factory<SurveyApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSurveyApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SurveyApi get() {
    return provideSurveyApi(module, retrofitProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static ApiModule_ProvideSurveyApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSurveyApiFactory(module, retrofitProvider);
  }

  /**
   * The module method's result passes through checkNotNullFromProvides, which throws a
   * NullPointerException rather than return null.
   */
  public static SurveyApi provideSurveyApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideSurveyApi(retrofit));
  }
}
