/*
 * Injects a SurveyPresenter's dependencies from three providers. The constructor, or create, keeps
 * the providers, and injectMembers pulls one value from each and assigns it. Push token storage is
 * set through the base presenter's injector. The data repository and survey manager are set
 * through the static methods here, which can also set a single field on their own.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.survey;

import com.pelvera.scoreinpocket.data.DataRepository;
import com.pelvera.scoreinpocket.data.SurveyManager;
import com.pelvera.scoreinpocket.tools.PushTokenStorage;
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyPresenter_MembersInjector implements MembersInjector<SurveyPresenter> {
  private final Provider<PushTokenStorage> pushTokenStorageProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<SurveyManager> surveyManagerProvider;

  public SurveyPresenter_MembersInjector(Provider<PushTokenStorage> pushTokenStorageProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<SurveyManager> surveyManagerProvider) {
    this.pushTokenStorageProvider = pushTokenStorageProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.surveyManagerProvider = surveyManagerProvider;
  }

  public static MembersInjector<SurveyPresenter> create(
      Provider<PushTokenStorage> pushTokenStorageProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<SurveyManager> surveyManagerProvider) {
    return new SurveyPresenter_MembersInjector(pushTokenStorageProvider, dataRepositoryProvider, surveyManagerProvider);
  }

  @Override
  public void injectMembers(SurveyPresenter instance) {
    // The base presenter's field is filled first, then the survey-specific ones; each call asks
    // every provider anew.
    BasePresenter_MembersInjector.injectPushTokenStorage(instance, pushTokenStorageProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
    injectSurveyManager(instance, surveyManagerProvider.get());
  }

  /**
   * Writes the field directly with no checks, so a null argument is stored as is.
   */
  public static void injectDataRepository(SurveyPresenter instance,
      DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }

  public static void injectSurveyManager(SurveyPresenter instance, SurveyManager surveyManager) {
    instance.surveyManager = surveyManager;
  }
}
