/*
 * Provides Dagger with the key string for MaintenanceTaskCategoryFilteringViewModel, which
 * KeyModule.provide() returns and the qualifier adds to Hilt's view model key set. The factory is
 * stateless, so all callers share one instance.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.maintenanceissuecategory.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MaintenanceTaskCategoryFilteringViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MaintenanceTaskCategoryFilteringViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null result from KeyModule.provide() into an immediate
    // exception, so a null key cannot enter the set.
    return Preconditions.checkNotNullFromProvides(MaintenanceTaskCategoryFilteringViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization runs when create() first reads INSTANCE, so the singleton is built lazily
   * and exactly once.
   */
  private static final class InstanceHolder {
    private static final MaintenanceTaskCategoryFilteringViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MaintenanceTaskCategoryFilteringViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
