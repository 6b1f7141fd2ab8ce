/*
 * Supplies one OkHttp Interceptor from RetrofitModule.provideLocalizationTokenInterceptor, with no
 * injected inputs besides the module.
 */
package com.pelvera.scoreinpocket.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class RetrofitModule_ProvideLocalizationTokenInterceptorFactory implements Factory<Interceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideLocalizationTokenInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // Each call asks the module again, so whether callers share one interceptor object depends on
    // the module method.
    return provideLocalizationTokenInterceptor(module);
  }

  public static RetrofitModule_ProvideLocalizationTokenInterceptorFactory create(
      RetrofitModule module) {
    return new RetrofitModule_ProvideLocalizationTokenInterceptorFactory(module);
  }

  public static Interceptor provideLocalizationTokenInterceptor(RetrofitModule instance) {
    // Null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalizationTokenInterceptor());
  }
}
