/*
 * Takes one value from each of its two providers in injectMembers and writes them into a
 * ProfilePresenter. The push-token storage goes through BasePresenter_MembersInjector, whose field
 * it is. The repository goes through the static injectDataRepository, which assigns the field
 * directly. create builds the injector from the same two providers; nothing is fetched until
 * injectMembers runs, so each injection gets whatever the providers return at that moment.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.profile;

import com.pelvera.scoreinpocket.data.DataRepository;
import com.pelvera.scoreinpocket.tools.PushTokenStorage;
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of an already built presenter, the base presenter's storage first.
 */
public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  private final Provider<PushTokenStorage> pushTokenStorageProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public ProfilePresenter_MembersInjector(Provider<PushTokenStorage> pushTokenStorageProvider, Provider<DataRepository> dataRepositoryProvider) {
    this.pushTokenStorageProvider = pushTokenStorageProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<ProfilePresenter> create(Provider<PushTokenStorage> pushTokenStorageProvider, Provider<DataRepository> dataRepositoryProvider) {
    return new ProfilePresenter_MembersInjector(pushTokenStorageProvider, dataRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    BasePresenter_MembersInjector.injectPushTokenStorage(instance, pushTokenStorageProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
  }

  public static void injectDataRepository(ProfilePresenter instance, DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }
}
