/*
 * Supplies a SurveyManager by fetching a Context from its provider and calling
 * PreferencesModule.provideSurveyManager. The same module type also backs the Preferences and
 * UserManager factories in this package.
 */
package com.pelvera.scoreinpocket.di.modules;

import android.content.Context;

import com.pelvera.scoreinpocket.data.SurveyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideSurveyManagerFactory implements Factory<SurveyManager> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvideSurveyManagerFactory(PreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SurveyManager get() {
    // Each call fetches the Context and calls the module method again, since this factory keeps no
    // instance.
    return provideSurveyManager(module, contextProvider.get());
  }

  public static PreferencesModule_ProvideSurveyManagerFactory create(PreferencesModule module,
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvideSurveyManagerFactory(module, contextProvider);
  }

  public static SurveyManager provideSurveyManager(PreferencesModule instance, Context context) {
    // A null return from the module becomes a NullPointerException rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSurveyManager(context));
  }
}
