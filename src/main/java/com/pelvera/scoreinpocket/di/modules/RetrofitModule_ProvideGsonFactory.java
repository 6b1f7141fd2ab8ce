/*
 * Supplies a Gson instance from RetrofitModule.provideGson with no other inputs. The
 * converter-factories factory in this package takes a Gson of this type.
 */
package com.pelvera.scoreinpocket.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ProvideGsonFactory implements Factory<Gson> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideGsonFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // The module method is called again on every get.
    return provideGson(module);
  }

  public static RetrofitModule_ProvideGsonFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(RetrofitModule instance) {
    // A null Gson throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
