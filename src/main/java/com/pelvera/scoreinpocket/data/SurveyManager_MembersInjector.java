/*
 * Hands a DataRepository to an existing SurveyManager following Dagger's MembersInjector contract.
 * The Provider is stored at construction and is only asked for a value when injectMembers runs.
 */
package com.pelvera.scoreinpocket.data;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyManager_MembersInjector implements MembersInjector<SurveyManager> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public SurveyManager_MembersInjector(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<SurveyManager> create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new SurveyManager_MembersInjector(dataRepositoryProvider);
  }

  @Override
  public void injectMembers(SurveyManager instance) {
    injectDataRepository(instance, dataRepositoryProvider.get());
  }

  /**
   * A plain field assignment with no null check, so a null repository is stored unchanged.
   */
  public static void injectDataRepository(SurveyManager instance, DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }
}
