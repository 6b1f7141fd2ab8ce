/*
 * Fills the injectable fields of a FilterPresenter from three providers: the push token storage
 * declared by the base presenter, and the presenter's own data repository and geocoder.
 * injectMembers takes a value from each provider on every call, setting the base field first. The
 * static inject methods set one field on their own.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.filter;

import android.location.Geocoder;

import com.pelvera.scoreinpocket.data.DataRepository;
import com.pelvera.scoreinpocket.tools.PushTokenStorage;
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterPresenter_MembersInjector implements MembersInjector<FilterPresenter> {
  private final Provider<PushTokenStorage> pushTokenStorageProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<Geocoder> geocoderProvider;

  public FilterPresenter_MembersInjector(Provider<PushTokenStorage> pushTokenStorageProvider,
      Provider<DataRepository> dataRepositoryProvider, Provider<Geocoder> geocoderProvider) {
    this.pushTokenStorageProvider = pushTokenStorageProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.geocoderProvider = geocoderProvider;
  }

  public static MembersInjector<FilterPresenter> create(
      Provider<PushTokenStorage> pushTokenStorageProvider,
      Provider<DataRepository> dataRepositoryProvider, Provider<Geocoder> geocoderProvider) {
    // This factory is equivalent to the constructor and returns the injector through its interface
    // type.
    return new FilterPresenter_MembersInjector(pushTokenStorageProvider, dataRepositoryProvider, geocoderProvider);
  }

  @Override
  public void injectMembers(FilterPresenter instance) {
    // The base field is set through the base presenter's injector, where that field's assignment
    // is defined.
    BasePresenter_MembersInjector.injectPushTokenStorage(instance, pushTokenStorageProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
    injectGeocoder(instance, geocoderProvider.get());
  }

  public static void injectDataRepository(FilterPresenter instance,
      DataRepository dataRepository) {
    // The direct assignment needs the field to be reachable from this package rather than private.
    instance.dataRepository = dataRepository;
  }

  public static void injectGeocoder(FilterPresenter instance, Geocoder geocoder) {
    instance.geocoder = geocoder;
  }
}
