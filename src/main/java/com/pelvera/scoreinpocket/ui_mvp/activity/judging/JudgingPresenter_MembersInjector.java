/*
 * Fills the injectable fields of a JudgingPresenter from five providers. The push token storage is
 * declared by the base presenter, and the preferences, survey manager, data repository and match
 * client belong to this presenter. On each call, injectMembers sets the base field first and then
 * the presenter's own four fields in declaration order. It takes a value from each provider per
 * call, so whether instances are shared depends on the providers. The static inject methods let a
 * caller set any one field alone.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.judging;

import com.pelvera.scoreinpocket.data.DataRepository;
import com.pelvera.scoreinpocket.data.SurveyManager;
import com.pelvera.scoreinpocket.data.preferences.Preferences;
import com.pelvera.scoreinpocket.delegates.MatchClient;
import com.pelvera.scoreinpocket.tools.PushTokenStorage;
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JudgingPresenter_MembersInjector implements MembersInjector<JudgingPresenter> {
  /**
   * Each provider is held unresolved and queried only when injectMembers runs.
   */
  private final Provider<PushTokenStorage> pushTokenStorageProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SurveyManager> surveyManagerProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<MatchClient> matchClientProvider;

  public JudgingPresenter_MembersInjector(Provider<PushTokenStorage> pushTokenStorageProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SurveyManager> surveyManagerProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<MatchClient> matchClientProvider) {
    this.pushTokenStorageProvider = pushTokenStorageProvider;
    this.preferencesProvider = preferencesProvider;
    this.surveyManagerProvider = surveyManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.matchClientProvider = matchClientProvider;
  }

  public static MembersInjector<JudgingPresenter> create(
      Provider<PushTokenStorage> pushTokenStorageProvider,
      Provider<Preferences> preferencesProvider, Provider<SurveyManager> surveyManagerProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<MatchClient> matchClientProvider) {
    // This is a static factory equivalent to the constructor, with arguments in the same order.
    return new JudgingPresenter_MembersInjector(pushTokenStorageProvider, preferencesProvider, surveyManagerProvider, dataRepositoryProvider, matchClientProvider);
  }

  @Override
  public void injectMembers(JudgingPresenter instance) {
    // The base presenter's field is delegated to its own injector, keeping that assignment in one
    // place for all presenters that extend it.
    BasePresenter_MembersInjector.injectPushTokenStorage(instance, pushTokenStorageProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSurveyManager(instance, surveyManagerProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
    injectMatchClient(instance, matchClientProvider.get());
  }

  /**
   * These setters assign directly, so the target fields must not be private.
   */
  public static void injectPreferences(JudgingPresenter instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectSurveyManager(JudgingPresenter instance,
      SurveyManager surveyManager) {
    instance.surveyManager = surveyManager;
  }

  public static void injectDataRepository(JudgingPresenter instance,
      DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }

  public static void injectMatchClient(JudgingPresenter instance,
      MatchClient matchClient) {
    // A null from the provider is stored as is, since no check is made here.
    instance.matchClient = matchClient;
  }
}
