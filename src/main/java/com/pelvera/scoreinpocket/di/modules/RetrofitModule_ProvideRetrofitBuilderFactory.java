/*
 * Assembles a Retrofit.Builder from three injected parts, the RxJava2 call adapter factory, the
 * converter factory array and the OkHttpClient, and passes them to
 * RetrofitModule.provideRetrofitBuilder. Its output type is the input of
 * RetrofitModule_ProvideRetrofitFactory, so it sits between the factories for those parts and the
 * one that yields Retrofit. The constructor and create only store references, so no dependency is
 * resolved before get.
 */
package com.pelvera.scoreinpocket.di.modules;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final RetrofitModule module;

  private final Provider<RxJava2CallAdapterFactory> rxFactoryProvider;

  private final Provider<Converter.Factory[]> converterFactoriesProvider;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_ProvideRetrofitBuilderFactory(RetrofitModule module,
      Provider<RxJava2CallAdapterFactory> rxFactoryProvider,
      Provider<Converter.Factory[]> converterFactoriesProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.rxFactoryProvider = rxFactoryProvider;
    this.converterFactoriesProvider = converterFactoriesProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The arguments resolve left to right: the call adapter factory, then the converters, then the
    // client. All three are resolved again and the module method runs again on every call.
    return provideRetrofitBuilder(module, rxFactoryProvider.get(), converterFactoriesProvider.get(), clientProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitBuilderFactory create(RetrofitModule module,
      Provider<RxJava2CallAdapterFactory> rxFactoryProvider,
      Provider<Converter.Factory[]> converterFactoriesProvider,
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitModule_ProvideRetrofitBuilderFactory(module, rxFactoryProvider, converterFactoriesProvider, clientProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(RetrofitModule instance,
      RxJava2CallAdapterFactory rxFactory, Converter.Factory[] converterFactories,
      OkHttpClient client) {
    // A null builder from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder(rxFactory, converterFactories, client));
  }
}
