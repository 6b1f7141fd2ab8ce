/*
 * Supplies a UserManager by resolving a Context and passing it to
 * PreferencesModule.provideUserManager. The static helper lets callers that already hold a Context
 * skip the provider.
 */
package com.pelvera.scoreinpocket.di.modules;

import android.content.Context;

import com.pelvera.scoreinpocket.data.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideUserManagerFactory implements Factory<UserManager> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvideUserManagerFactory(PreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserManager get() {
    // Every call resolves the Context again and asks the module for a new result, because nothing
    // is cached here.
    return provideUserManager(module, contextProvider.get());
  }

  public static PreferencesModule_ProvideUserManagerFactory create(PreferencesModule module,
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvideUserManagerFactory(module, contextProvider);
  }

  public static UserManager provideUserManager(PreferencesModule instance, Context context) {
    // Null from the module method causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserManager(context));
  }
}
