/*
 * Supplies an OkHttp Interceptor from RetrofitModule.provideUserTokenInterceptor, with the module
 * as its only input.
 */
package com.pelvera.scoreinpocket.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class RetrofitModule_ProvideUserTokenInterceptorFactory implements Factory<Interceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideUserTokenInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // The module method is called again for each get, since this class stores no interceptor.
    return provideUserTokenInterceptor(module);
  }

  public static RetrofitModule_ProvideUserTokenInterceptorFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideUserTokenInterceptorFactory(module);
  }

  public static Interceptor provideUserTokenInterceptor(RetrofitModule instance) {
    // A null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserTokenInterceptor());
  }
}
