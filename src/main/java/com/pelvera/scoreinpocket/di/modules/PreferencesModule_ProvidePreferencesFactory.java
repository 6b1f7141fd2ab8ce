/*
 * Creates Preferences from an Android Context and a KeyStoreManager, both taken from injected
 * providers, by calling PreferencesModule.providePreferences. Whatever binding sits behind
 * managerProvider decides whether successive Preferences objects share one KeyStoreManager.
 */
package com.pelvera.scoreinpocket.di.modules;

import android.content.Context;

import com.pelvera.scoreinpocket.data.preferences.Preferences;
import com.pelvera.scoreinpocket.keystore.KeyStoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvidePreferencesFactory implements Factory<Preferences> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<KeyStoreManager> managerProvider;

  public PreferencesModule_ProvidePreferencesFactory(PreferencesModule module,
      Provider<Context> contextProvider, Provider<KeyStoreManager> managerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public Preferences get() {
    // The Context is fetched before the KeyStoreManager because arguments are evaluated left to
    // right, and both are fetched again on every call.
    return providePreferences(module, contextProvider.get(), managerProvider.get());
  }

  public static PreferencesModule_ProvidePreferencesFactory create(PreferencesModule module,
      Provider<Context> contextProvider, Provider<KeyStoreManager> managerProvider) {
    return new PreferencesModule_ProvidePreferencesFactory(module, contextProvider, managerProvider);
  }

  public static Preferences providePreferences(PreferencesModule instance, Context context,
      KeyStoreManager manager) {
    // A null Preferences from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePreferences(context, manager));
  }
}
