/*
 * Supplies the String key that registers AwardsNomineesListViewModel in Hilt's view-model key set,
 * reading it from the module's KeyModule.provide().
 */
package com.lorsavex.connect.app.v3.features.feature_awards.presentation.viewmodel;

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
public final class AwardsNomineesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AwardsNomineesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module returns null, checkNotNullFromProvides throws rather than let a null key reach
    // the set.
    return Preconditions.checkNotNullFromProvides(AwardsNomineesListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * This single stateless instance is created lazily on the first create() call, through
     * holder-class initialization.
     */
    private static final AwardsNomineesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AwardsNomineesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
