/*
 * Produces a PushTokenStorage from an Android Context. get pulls the Context from its provider and
 * passes it to PushTokenStorageModule.providePushTokenStorage through the static helper.
 */
package com.pelvera.scoreinpocket.di.modules;

import android.content.Context;

import com.pelvera.scoreinpocket.tools.PushTokenStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushTokenStorageModule_ProvidePushTokenStorageFactory implements Factory<PushTokenStorage> {
  private final PushTokenStorageModule module;

  private final Provider<Context> contextProvider;

  public PushTokenStorageModule_ProvidePushTokenStorageFactory(PushTokenStorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushTokenStorage get() {
    // The Context is requested and the module method is run again on each call, because this class
    // holds no instance.
    return providePushTokenStorage(module, contextProvider.get());
  }

  public static PushTokenStorageModule_ProvidePushTokenStorageFactory create(
      PushTokenStorageModule module, Provider<Context> contextProvider) {
    return new PushTokenStorageModule_ProvidePushTokenStorageFactory(module, contextProvider);
  }

  public static PushTokenStorage providePushTokenStorage(PushTokenStorageModule instance,
      Context context) {
    // The module method must return a non-null PushTokenStorage; otherwise a NullPointerException
    // is thrown.
    return Preconditions.checkNotNullFromProvides(instance.providePushTokenStorage(context));
  }
}
