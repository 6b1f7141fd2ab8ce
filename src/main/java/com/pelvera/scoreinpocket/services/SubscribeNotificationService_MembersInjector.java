/*
 * Writes a repository, preferences and a country-code source straight into the fields of an
 * existing SubscribeNotificationService. injectMembers takes one value from each provider and
 * hands it to the matching static setter. Each setter can also be called on its own to set a
 * single field. The fields are assigned directly from this class, so they must stay visible to
 * this package and cannot be private.
 */
package com.pelvera.scoreinpocket.services;

import com.pelvera.scoreinpocket.data.DataRepository;
import com.pelvera.scoreinpocket.data.preferences.Preferences;
import com.pelvera.scoreinpocket.providers.country_code.CountryCodeProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three injected fields of an existing service; nothing is cached here.
 */
public final class SubscribeNotificationService_MembersInjector implements MembersInjector<SubscribeNotificationService> {
  private final Provider<DataRepository> mDataRepositoryProvider;

  private final Provider<Preferences> mPreferencesProvider;

  private final Provider<CountryCodeProvider> mCountryCodeProviderProvider;

  public SubscribeNotificationService_MembersInjector(Provider<DataRepository> mDataRepositoryProvider, Provider<Preferences> mPreferencesProvider, Provider<CountryCodeProvider> mCountryCodeProviderProvider) {
    this.mDataRepositoryProvider = mDataRepositoryProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mCountryCodeProviderProvider = mCountryCodeProviderProvider;
  }

  /**
   * Only stores the three providers; no provider is asked for a value until injectMembers runs.
   */
  public static MembersInjector<SubscribeNotificationService> create(Provider<DataRepository> mDataRepositoryProvider, Provider<Preferences> mPreferencesProvider, Provider<CountryCodeProvider> mCountryCodeProviderProvider) {
    return new SubscribeNotificationService_MembersInjector(mDataRepositoryProvider, mPreferencesProvider, mCountryCodeProviderProvider);
  }

  @Override
  public void injectMembers(SubscribeNotificationService instance) {
    // Fields are set in this order: repository, preferences, then the country-code provider. If a
    // provider throws, the fields after it stay unset.
    injectMDataRepository(instance, mDataRepositoryProvider.get());
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMCountryCodeProvider(instance, mCountryCodeProviderProvider.get());
  }

  public static void injectMDataRepository(SubscribeNotificationService instance, DataRepository mDataRepository) {
    instance.mDataRepository = mDataRepository;
  }

  public static void injectMPreferences(SubscribeNotificationService instance, Preferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMCountryCodeProvider(SubscribeNotificationService instance, CountryCodeProvider mCountryCodeProvider) {
    instance.mCountryCodeProvider = mCountryCodeProvider;
  }
}
