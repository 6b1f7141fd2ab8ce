/*
 * Builds an SmsRetrieverClient for the graph from the module and a Context. get() first resolves
 * the Context through its provider, then passes it to provideSmsRetriever, so a Context binding
 * must exist wherever this client is requested.
 */
package com.pelvera.scoreinpocket.di.modules;

import android.content.Context;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideSmsRetrieverFactory implements Factory<SmsRetrieverClient> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideSmsRetrieverFactory(UtilsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SmsRetrieverClient get() {
    return provideSmsRetriever(module, contextProvider.get());
  }

  public static UtilsModule_ProvideSmsRetrieverFactory create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModule_ProvideSmsRetrieverFactory(module, contextProvider);
  }

  public static SmsRetrieverClient provideSmsRetriever(UtilsModule instance, Context context) {
    // A null client from the module throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSmsRetriever(context));
  }
}
