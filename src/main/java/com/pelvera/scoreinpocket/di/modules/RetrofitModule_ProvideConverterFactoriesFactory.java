/*
 * Produces an array of Retrofit Converter.Factory objects from a Gson instance by calling
 * RetrofitModule.provideConverterFactories. The Gson input has the type
 * RetrofitModule_ProvideGsonFactory yields, and the array has the type the Retrofit builder
 * factory consumes.
 */
package com.pelvera.scoreinpocket.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class RetrofitModule_ProvideConverterFactoriesFactory implements Factory<Converter.Factory[]> {
  private final RetrofitModule module;

  private final Provider<Gson> gsonProvider;

  public RetrofitModule_ProvideConverterFactoriesFactory(RetrofitModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory[] get() {
    // Gson is fetched from its provider on each call before the module method runs.
    return provideConverterFactories(module, gsonProvider.get());
  }

  public static RetrofitModule_ProvideConverterFactoriesFactory create(RetrofitModule module,
      Provider<Gson> gsonProvider) {
    return new RetrofitModule_ProvideConverterFactoriesFactory(module, gsonProvider);
  }

  public static Converter.Factory[] provideConverterFactories(RetrofitModule instance, Gson gson) {
    // Only the array reference is checked, so a null array throws a NullPointerException while
    // null elements inside it are not examined here.
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactories(gson));
  }
}
