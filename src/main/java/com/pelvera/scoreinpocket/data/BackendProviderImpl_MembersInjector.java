/*
 * Completes a BackendProviderImpl by setting its eleven dependencies: ten backend API interfaces
 * and one UserManager. Each dependency has its own Provider, stored at construction. injectMembers
 * then asks every Provider for a value in turn and passes it to a matching static setter that
 * assigns one field. No Provider is called until injectMembers runs, so building the injector does
 * not touch any API object.
 */
package com.pelvera.scoreinpocket.data;

import com.pelvera.scoreinpocket.backend.AuthApi;
import com.pelvera.scoreinpocket.backend.CitiesApi;
import com.pelvera.scoreinpocket.backend.CountriesApi;
import com.pelvera.scoreinpocket.backend.MapsApi;
import com.pelvera.scoreinpocket.backend.MatchApi;
import com.pelvera.scoreinpocket.backend.PasswordApi;
import com.pelvera.scoreinpocket.backend.PushApi;
import com.pelvera.scoreinpocket.backend.SurveyApi;
import com.pelvera.scoreinpocket.backend.TournamentApi;
import com.pelvera.scoreinpocket.backend.UserApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackendProviderImpl_MembersInjector implements MembersInjector<BackendProviderImpl> {
  private final Provider<TournamentApi> tournamentApiProvider;

  private final Provider<MatchApi> matchApiProvider;

  private final Provider<CountriesApi> countriesApiProvider;

  private final Provider<CitiesApi> citiesApiProvider;

  private final Provider<PasswordApi> passwordApiProvider;

  private final Provider<PushApi> pushApiProvider;

  private final Provider<MapsApi> mapsApiProvider;

  private final Provider<SurveyApi> surveyApiProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Only stores references and calls no Provider, so a Provider whose value cannot be produced yet
   * does not fail here.
   */
  public BackendProviderImpl_MembersInjector(
      Provider<TournamentApi> tournamentApiProvider, Provider<MatchApi> matchApiProvider,
      Provider<CountriesApi> countriesApiProvider, Provider<CitiesApi> citiesApiProvider,
      Provider<PasswordApi> passwordApiProvider, Provider<PushApi> pushApiProvider,
      Provider<MapsApi> mapsApiProvider, Provider<SurveyApi> surveyApiProvider,
      Provider<AuthApi> authApiProvider, Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider) {
    this.tournamentApiProvider = tournamentApiProvider;
    this.matchApiProvider = matchApiProvider;
    this.countriesApiProvider = countriesApiProvider;
    this.citiesApiProvider = citiesApiProvider;
    this.passwordApiProvider = passwordApiProvider;
    this.pushApiProvider = pushApiProvider;
    this.mapsApiProvider = mapsApiProvider;
    this.surveyApiProvider = surveyApiProvider;
    this.authApiProvider = authApiProvider;
    this.userApiProvider = userApiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Static counterpart of the constructor that passes the eleven providers through in the same
   * order.
   */
  public static MembersInjector<BackendProviderImpl> create(
      Provider<TournamentApi> tournamentApiProvider, Provider<MatchApi> matchApiProvider,
      Provider<CountriesApi> countriesApiProvider, Provider<CitiesApi> citiesApiProvider,
      Provider<PasswordApi> passwordApiProvider, Provider<PushApi> pushApiProvider,
      Provider<MapsApi> mapsApiProvider, Provider<SurveyApi> surveyApiProvider,
      Provider<AuthApi> authApiProvider, Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider) {
    return new BackendProviderImpl_MembersInjector(tournamentApiProvider, matchApiProvider, countriesApiProvider, citiesApiProvider, passwordApiProvider, pushApiProvider, mapsApiProvider, surveyApiProvider, authApiProvider, userApiProvider, userManagerProvider);
  }

  /**
   * Resolves and assigns the dependencies strictly in the listed order. If any Provider's get()
   * throws, the fields before it are already set and the fields after it keep their previous
   * values, leaving the instance partly injected.
   */
  @Override
  public void injectMembers(BackendProviderImpl instance) {
    // The tournament API goes first. No step depends on an earlier one, since each setter touches
    // a different field.
    injectTournamentApi(instance, tournamentApiProvider.get());
    injectMatchApi(instance, matchApiProvider.get());
    injectCountriesApi(instance, countriesApiProvider.get());
    injectCitiesApi(instance, citiesApiProvider.get());
    injectPasswordApi(instance, passwordApiProvider.get());
    injectPushApi(instance, pushApiProvider.get());
    injectMapsApi(instance, mapsApiProvider.get());
    injectSurveyApi(instance, surveyApiProvider.get());
    injectAuthApi(instance, authApiProvider.get());
    injectUserApi(instance, userApiProvider.get());
    // UserManager is resolved last, after all the API interfaces, and it is the only dependency
    // here that is not an API.
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * Each setter assigns one field and does nothing else. There is no null check, so a null
   * argument is stored as it is. The field must be accessible from this package because it is
   * written directly.
   */
  public static void injectTournamentApi(BackendProviderImpl instance, TournamentApi tournamentApi) {
    instance.tournamentApi = tournamentApi;
  }

  public static void injectMatchApi(BackendProviderImpl instance, MatchApi matchApi) {
    instance.matchApi = matchApi;
  }

  public static void injectCountriesApi(BackendProviderImpl instance, CountriesApi countriesApi) {
    instance.countriesApi = countriesApi;
  }

  public static void injectCitiesApi(BackendProviderImpl instance, CitiesApi citiesApi) {
    instance.citiesApi = citiesApi;
  }

  public static void injectPasswordApi(BackendProviderImpl instance, PasswordApi passwordApi) {
    instance.passwordApi = passwordApi;
  }

  public static void injectPushApi(BackendProviderImpl instance, PushApi pushApi) {
    instance.pushApi = pushApi;
  }

  public static void injectMapsApi(BackendProviderImpl instance, MapsApi mapsApi) {
    instance.mapsApi = mapsApi;
  }

  public static void injectSurveyApi(BackendProviderImpl instance, SurveyApi surveyApi) {
    instance.surveyApi = surveyApi;
  }

  public static void injectAuthApi(BackendProviderImpl instance, AuthApi authApi) {
    instance.authApi = authApi;
  }

  public static void injectUserApi(BackendProviderImpl instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  /**
   * Like the other setters, this one can be called on its own to replace a single dependency
   * without touching the other ten.
   */
  public static void injectUserManager(BackendProviderImpl instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
