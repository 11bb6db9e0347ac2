/*
 * Dagger factory for the String key that adds MaintenanceIssuesViewModel to Hilt's view model key
 * set, as the KeySet qualifier marks. The class keeps no state, so create() hands out one shared
 * instance. Both get() and the static provide() return the value from KeyModule.provide().
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel;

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
public final class MaintenanceIssuesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MaintenanceIssuesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so a null key is never returned.
    return Preconditions.checkNotNullFromProvides(MaintenanceIssuesViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: the JVM creates INSTANCE when create() first touches this class, and its class
  // initialization makes that thread-safe without locking.
  private static final class InstanceHolder {
    private static final MaintenanceIssuesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MaintenanceIssuesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
