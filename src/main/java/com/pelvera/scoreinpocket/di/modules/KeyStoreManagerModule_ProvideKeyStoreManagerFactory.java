/*
 * Supplies a KeyStoreManager built from an Android Context. get resolves the Context provider and
 * passes its value to KeyStoreManagerModule.provideKeyStoreManager through the static helper,
 * which callers holding a plain Context can also call directly.
 */
package com.pelvera.scoreinpocket.di.modules;

import android.content.Context;

import com.pelvera.scoreinpocket.keystore.KeyStoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeyStoreManagerModule_ProvideKeyStoreManagerFactory implements Factory<KeyStoreManager> {
  private final KeyStoreManagerModule module;

  private final Provider<Context> contextProvider;

  public KeyStoreManagerModule_ProvideKeyStoreManagerFactory(KeyStoreManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyStoreManager get() {
    // The Context provider is asked again on each call, so each call gets the module's answer for
    // the Context current at that moment.
    return provideKeyStoreManager(module, contextProvider.get());
  }

  public static KeyStoreManagerModule_ProvideKeyStoreManagerFactory create(
      KeyStoreManagerModule module, Provider<Context> contextProvider) {
    return new KeyStoreManagerModule_ProvideKeyStoreManagerFactory(module, contextProvider);
  }

  public static KeyStoreManager provideKeyStoreManager(KeyStoreManagerModule instance,
      Context context) {
    // The module method must not return null; a null is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyStoreManager(context));
  }
}
