/*
 * Provides a CountryCodeProvider to Dagger. It passes an Android Context, obtained from a Provider
 * on each get(), to CountryCodeModule.provideCountryCodeProvider and rejects a null result.
 */
package com.pelvera.scoreinpocket.di.modules;

import android.content.Context;

import com.pelvera.scoreinpocket.providers.country_code.CountryCodeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountryCodeModule_ProvideCountryCodeProviderFactory implements Factory<CountryCodeProvider> {
  private final CountryCodeModule module;

  private final Provider<Context> contextProvider;

  /**
   * Holds the module and the Context Provider without calling either, so no Context is needed
   * until get() runs.
   */
  public CountryCodeModule_ProvideCountryCodeProviderFactory(CountryCodeModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CountryCodeProvider get() {
    return provideCountryCodeProvider(module, contextProvider.get());
  }

  public static CountryCodeModule_ProvideCountryCodeProviderFactory create(CountryCodeModule module,
      Provider<Context> contextProvider) {
    return new CountryCodeModule_ProvideCountryCodeProviderFactory(module, contextProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null. The
   * Context argument is passed through unchanged.
   */
  public static CountryCodeProvider provideCountryCodeProvider(CountryCodeModule module,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideCountryCodeProvider(context));
  }
}
