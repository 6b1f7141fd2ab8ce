/*
 * Supplies an OkHttp Interceptor from RetrofitModule.provideVersionInterceptor, needing nothing
 * but the module.
 */
package com.pelvera.scoreinpocket.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class RetrofitModule_ProvideVersionInterceptorFactory implements Factory<Interceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideVersionInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // Each call runs the module method again.
    return provideVersionInterceptor(module);
  }

  public static RetrofitModule_ProvideVersionInterceptorFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideVersionInterceptorFactory(module);
  }

  public static Interceptor provideVersionInterceptor(RetrofitModule instance) {
    // A null interceptor from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVersionInterceptor());
  }
}
