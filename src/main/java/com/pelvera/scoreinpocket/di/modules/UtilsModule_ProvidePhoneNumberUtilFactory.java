/*
 * Produces a libphonenumber PhoneNumberUtil from an Android Context through
 * UtilsModule.providePhoneNumberUtil. get resolves the Context and then delegates to the static
 * helper, which callers holding a Context can also use directly.
 */
package com.pelvera.scoreinpocket.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import javax.inject.Provider;

public final class UtilsModule_ProvidePhoneNumberUtilFactory implements Factory<PhoneNumberUtil> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvidePhoneNumberUtilFactory(UtilsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhoneNumberUtil get() {
    // The Context is fetched and the module method is called on every get, because this class
    // keeps no instance.
    return providePhoneNumberUtil(module, contextProvider.get());
  }

  public static UtilsModule_ProvidePhoneNumberUtilFactory create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModule_ProvidePhoneNumberUtilFactory(module, contextProvider);
  }

  public static PhoneNumberUtil providePhoneNumberUtil(UtilsModule instance, Context context) {
    // If the module returns null, a NullPointerException is thrown instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneNumberUtil(context));
  }
}
