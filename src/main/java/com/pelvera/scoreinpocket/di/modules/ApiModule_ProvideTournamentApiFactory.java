/*
 * Supplies TournamentApi objects to Dagger. Each get() pulls a Retrofit from the stored Provider
 * and passes it to ApiModule.provideTournamentApi.
 */
package com.pelvera.scoreinpocket.di.modules;

import com.pelvera.scoreinpocket.backend.TournamentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideTournamentApiFactory implements Factory<TournamentApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideTournamentApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Nothing is cached between calls. Whether repeated calls share one TournamentApi depends only
   * on what the module method and the Retrofit Provider return.
   */
  @Override
  public TournamentApi get() {
    return provideTournamentApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideTournamentApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideTournamentApiFactory(module, retrofitProvider);
  }

  /**
   * A null result from the module raises a NullPointerException here.
   */
  public static TournamentApi provideTournamentApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideTournamentApi(retrofit));
  }
}
