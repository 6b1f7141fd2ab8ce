/*
 * Supplies an RxJava2CallAdapterFactory from RetrofitModule.provideCallAdapterFactory. It needs no
 * input beyond the module, and the result's type matches the call-adapter input of the Retrofit
 * builder factory.
 */
package com.pelvera.scoreinpocket.di.modules;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ProvideCallAdapterFactoryFactory implements Factory<RxJava2CallAdapterFactory> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideCallAdapterFactoryFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    // Each call runs the module method again.
    return provideCallAdapterFactory(module);
  }

  public static RetrofitModule_ProvideCallAdapterFactoryFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideCallAdapterFactoryFactory(module);
  }

  public static RxJava2CallAdapterFactory provideCallAdapterFactory(RetrofitModule instance) {
    // A null result triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCallAdapterFactory());
  }
}
