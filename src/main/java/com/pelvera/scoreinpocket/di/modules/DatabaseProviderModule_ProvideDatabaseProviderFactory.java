/*
 * Produces a DatabaseProvider from an Android Context. get fetches the Context from its provider
 * and hands it to DatabaseProviderModule.provideDatabaseProvider through the static helper.
 */
package com.pelvera.scoreinpocket.di.modules;

import android.content.Context;

import com.pelvera.scoreinpocket.data.DatabaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseProviderModule_ProvideDatabaseProviderFactory implements Factory<DatabaseProvider> {
  private final DatabaseProviderModule module;

  private final Provider<Context> contextProvider;

  public DatabaseProviderModule_ProvideDatabaseProviderFactory(DatabaseProviderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseProvider get() {
    // The Context is requested on every call, and the module method runs again each time, because
    // this factory stores no result.
    return provideDatabaseProvider(module, contextProvider.get());
  }

  public static DatabaseProviderModule_ProvideDatabaseProviderFactory create(
      DatabaseProviderModule module, Provider<Context> contextProvider) {
    return new DatabaseProviderModule_ProvideDatabaseProviderFactory(module, contextProvider);
  }

  public static DatabaseProvider provideDatabaseProvider(DatabaseProviderModule instance,
      Context context) {
    // A null return from the module method ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseProvider(context));
  }
}
