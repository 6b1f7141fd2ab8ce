/*
 * Produces an Android Geocoder from a Context by resolving the Context provider and passing its
 * value to UtilsModule.provideGeocoder through the static helper.
 */
package com.pelvera.scoreinpocket.di.modules;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideGeocoderFactory implements Factory<Geocoder> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideGeocoderFactory(UtilsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    // A fresh call into the module happens each time, with the Context resolved anew.
    return provideGeocoder(module, contextProvider.get());
  }

  public static UtilsModule_ProvideGeocoderFactory create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModule_ProvideGeocoderFactory(module, contextProvider);
  }

  public static Geocoder provideGeocoder(UtilsModule instance, Context context) {
    // Null from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGeocoder(context));
  }
}
