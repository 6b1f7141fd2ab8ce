/*
 * Adapts BackendProviderModule.provideBackendModule into a Dagger Factory for BackendProvider. It
 * takes no other dependency, so its only state is the module.
 */
package com.pelvera.scoreinpocket.di.modules;

import com.pelvera.scoreinpocket.data.BackendProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BackendProviderModule_ProvideBackendModuleFactory implements Factory<BackendProvider> {
  private final BackendProviderModule module;

  public BackendProviderModule_ProvideBackendModuleFactory(BackendProviderModule module) {
    this.module = module;
  }

  @Override
  public BackendProvider get() {
    return provideBackendModule(module);
  }

  public static BackendProviderModule_ProvideBackendModuleFactory create(BackendProviderModule module) {
    return new BackendProviderModule_ProvideBackendModuleFactory(module);
  }

  /**
   * Each call asks the module again, and a null BackendProvider results in a NullPointerException
   * instead of a return.
   */
  public static BackendProvider provideBackendModule(BackendProviderModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideBackendModule());
  }
}
