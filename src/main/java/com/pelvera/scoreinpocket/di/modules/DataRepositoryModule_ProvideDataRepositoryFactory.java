/*
 * Builds a DataRepository on demand by taking a DatabaseProvider and a BackendProvider from their
 * injected providers and passing both to DataRepositoryModule.provideDataRepository. The
 * constructor and the static create method only store the module and the two providers, so nothing
 * is resolved until get runs.
 */
package com.pelvera.scoreinpocket.di.modules;

import com.pelvera.scoreinpocket.data.BackendProvider;
import com.pelvera.scoreinpocket.data.DataRepository;
import com.pelvera.scoreinpocket.data.DatabaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataRepositoryModule_ProvideDataRepositoryFactory implements Factory<DataRepository> {
  private final DataRepositoryModule module;

  private final Provider<DatabaseProvider> databaseProvider;

  private final Provider<BackendProvider> backendProvider;

  public DataRepositoryModule_ProvideDataRepositoryFactory(DataRepositoryModule module,
      Provider<DatabaseProvider> databaseProvider, Provider<BackendProvider> backendProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.backendProvider = backendProvider;
  }

  @Override
  public DataRepository get() {
    // Java evaluates arguments left to right, so the database provider is asked before the backend
    // provider. Both are asked again on every call, and this class caches no result.
    return provideDataRepository(module, databaseProvider.get(), backendProvider.get());
  }

  public static DataRepositoryModule_ProvideDataRepositoryFactory create(
      DataRepositoryModule module, Provider<DatabaseProvider> databaseProvider,
      Provider<BackendProvider> backendProvider) {
    return new DataRepositoryModule_ProvideDataRepositoryFactory(module, databaseProvider, backendProvider);
  }

  public static DataRepository provideDataRepository(DataRepositoryModule instance,
      DatabaseProvider databaseProvider, BackendProvider backendProvider) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideDataRepository(databaseProvider, backendProvider));
  }
}
