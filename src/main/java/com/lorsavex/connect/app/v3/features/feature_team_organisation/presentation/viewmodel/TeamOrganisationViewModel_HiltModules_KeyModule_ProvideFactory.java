/*
 * Supplies the String key under which TeamOrganisationViewModel is recorded in Hilt's view model
 * key set, as the qualifier shows. get() and provide() both return KeyModule.provide() after a
 * non-null check, and create() returns one shared factory.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TeamOrganisationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeamOrganisationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so a null key fails here.
    return Preconditions.checkNotNullFromProvides(TeamOrganisationViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class delays building the single instance until create() first touches it.
  private static final class InstanceHolder {
    private static final TeamOrganisationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamOrganisationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
