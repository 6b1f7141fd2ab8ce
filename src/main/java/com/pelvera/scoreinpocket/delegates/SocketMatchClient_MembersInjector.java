/*
 * Gives a SocketMatchClient its Gson instance through Dagger's MembersInjector contract. The
 * Provider is resolved only when injectMembers is called, and the static setter assigns the
 * client's field.
 */
package com.pelvera.scoreinpocket.delegates;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocketMatchClient_MembersInjector implements MembersInjector<SocketMatchClient> {
  private final Provider<Gson> gsonProvider;

  public SocketMatchClient_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<SocketMatchClient> create(Provider<Gson> gsonProvider) {
    return new SocketMatchClient_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(SocketMatchClient instance) {
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Writes the field directly, with no null check.
   */
  public static void injectGson(SocketMatchClient instance, Gson gson) {
    instance.gson = gson;
  }
}
