/*
 * Fills the injectable fields of a SplashPresenter from five providers. The constructor, or
 * create, only stores the providers. Each injectMembers call then asks every provider for a value
 * and assigns it. The push token storage goes through the base presenter's injector, because that
 * field belongs to the parent presenter, while the other four are set directly by the static
 * inject methods here. Those static methods can also be called alone to set a single field.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.splash;

import com.pelvera.scoreinpocket.data.DataRepository;
import com.pelvera.scoreinpocket.data.SurveyManager;
import com.pelvera.scoreinpocket.data.UserManager;
import com.pelvera.scoreinpocket.data.preferences.Preferences;
import com.pelvera.scoreinpocket.tools.PushTokenStorage;
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<PushTokenStorage> pushTokenStorageProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SurveyManager> surveyManagerProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * No provider is queried here; values are obtained only when injectMembers runs, so building
   * this injector creates no dependency.
   */
  public SplashPresenter_MembersInjector(Provider<PushTokenStorage> pushTokenStorageProvider,
      Provider<Preferences> preferencesProvider, Provider<SurveyManager> surveyManagerProvider,
      Provider<DataRepository> dataRepositoryProvider, Provider<UserManager> userManagerProvider) {
    this.pushTokenStorageProvider = pushTokenStorageProvider;
    this.preferencesProvider = preferencesProvider;
    this.surveyManagerProvider = surveyManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<PushTokenStorage> pushTokenStorageProvider,
      Provider<Preferences> preferencesProvider, Provider<SurveyManager> surveyManagerProvider,
      Provider<DataRepository> dataRepositoryProvider, Provider<UserManager> userManagerProvider) {
    return new SplashPresenter_MembersInjector(pushTokenStorageProvider, preferencesProvider, surveyManagerProvider, dataRepositoryProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // get() is called afresh on every provider for each presenter, so whether two presenters share
    // an instance depends on how each Provider is bound. The parent's field is set before those of
    // SplashPresenter.
    BasePresenter_MembersInjector.injectPushTokenStorage(instance, pushTokenStorageProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSurveyManager(instance, surveyManagerProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package; a null argument is
   * stored as is.
   */
  public static void injectPreferences(SplashPresenter instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectSurveyManager(SplashPresenter instance, SurveyManager surveyManager) {
    instance.surveyManager = surveyManager;
  }

  public static void injectDataRepository(SplashPresenter instance,
      DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }

  public static void injectUserManager(SplashPresenter instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
