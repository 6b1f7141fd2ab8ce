/*
 * Holds one javax.inject Provider per dependency and, in injectMembers, takes a value from each
 * and writes it into a NewGamePresenter. The push-token storage goes through
 * BasePresenter_MembersInjector, because that field belongs to the base presenter. The repository
 * and preferences go through this class's static setters, which assign the fields directly, so
 * those fields must be visible from this package. create is the static factory that builds an
 * injector from the same three providers.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.new_game;

import com.pelvera.scoreinpocket.data.DataRepository;
import com.pelvera.scoreinpocket.data.preferences.Preferences;
import com.pelvera.scoreinpocket.tools.PushTokenStorage;
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of an already built presenter, the base presenter's storage first.
 */
public final class NewGamePresenter_MembersInjector implements MembersInjector<NewGamePresenter> {
  private final Provider<PushTokenStorage> pushTokenStorageProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public NewGamePresenter_MembersInjector(Provider<PushTokenStorage> pushTokenStorageProvider, Provider<DataRepository> dataRepositoryProvider, Provider<Preferences> preferencesProvider) {
    this.pushTokenStorageProvider = pushTokenStorageProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NewGamePresenter> create(Provider<PushTokenStorage> pushTokenStorageProvider, Provider<DataRepository> dataRepositoryProvider, Provider<Preferences> preferencesProvider) {
    return new NewGamePresenter_MembersInjector(pushTokenStorageProvider, dataRepositoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(NewGamePresenter instance) {
    // Each injectMembers call asks every provider for a value with get(). Whether the presenter
    // shares those instances with other objects depends on how the providers are bound, not on
    // this class.
    BasePresenter_MembersInjector.injectPushTokenStorage(instance, pushTokenStorageProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectDataRepository(NewGamePresenter instance, DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }

  public static void injectPreferences(NewGamePresenter instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
