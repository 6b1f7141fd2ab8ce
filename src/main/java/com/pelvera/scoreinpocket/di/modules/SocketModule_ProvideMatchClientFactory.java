/*
 * Supplies a MatchClient by calling SocketModule.provideMatchClient, with no injected inputs.
 */
package com.pelvera.scoreinpocket.di.modules;

import com.pelvera.scoreinpocket.delegates.MatchClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocketModule_ProvideMatchClientFactory implements Factory<MatchClient> {
  private final SocketModule module;

  public SocketModule_ProvideMatchClientFactory(SocketModule module) {
    this.module = module;
  }

  @Override
  public MatchClient get() {
    // The module is asked again on every call, so whether a single MatchClient is shared depends
    // on the module method.
    return provideMatchClient(module);
  }

  public static SocketModule_ProvideMatchClientFactory create(SocketModule module) {
    return new SocketModule_ProvideMatchClientFactory(module);
  }

  public static MatchClient provideMatchClient(SocketModule instance) {
    // A null MatchClient causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMatchClient());
  }
}
