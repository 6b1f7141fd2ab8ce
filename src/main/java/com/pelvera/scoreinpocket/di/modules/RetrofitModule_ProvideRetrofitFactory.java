/*
 * Turns a Retrofit.Builder taken from its provider into a Retrofit instance through
 * RetrofitModule.provideRetrofit. The builder's type matches the output of
 * RetrofitModule_ProvideRetrofitBuilderFactory.
 */
package com.pelvera.scoreinpocket.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public RetrofitModule_ProvideRetrofitFactory(RetrofitModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is requested on each call, so each Retrofit is made from whatever builder the
    // provider returns at that moment.
    return provideRetrofit(module, builderProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitFactory create(RetrofitModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(module, builderProvider);
  }

  public static Retrofit provideRetrofit(RetrofitModule instance, Retrofit.Builder builder) {
    // A null Retrofit from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(builder));
  }
}
