/*
 * Builds an OkHttpClient from a set of OkHttp interceptors obtained through a provider, leaving
 * the construction to RetrofitModule.provideClient. The Retrofit builder factory in this package
 * takes a client of this type as one of its inputs.
 */
package com.pelvera.scoreinpocket.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class RetrofitModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  /**
   * The set passed on is whatever this provider returns at the moment get runs. An empty set is
   * passed to the module unchanged.
   */
  private final Provider<Set<Interceptor>> interceptorsProvider;

  public RetrofitModule_ProvideClientFactory(RetrofitModule module,
      Provider<Set<Interceptor>> interceptorsProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor set is resolved again on every call, so each client is built from the set
    // current at that time.
    return provideClient(module, interceptorsProvider.get());
  }

  public static RetrofitModule_ProvideClientFactory create(RetrofitModule module,
      Provider<Set<Interceptor>> interceptorsProvider) {
    return new RetrofitModule_ProvideClientFactory(module, interceptorsProvider);
  }

  public static OkHttpClient provideClient(RetrofitModule instance,
      Set<Interceptor> interceptors) {
    // A null client from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideClient(interceptors));
  }
}
