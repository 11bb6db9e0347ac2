/*
 * Supplies the String key under which MaintenanceRoomsDashboardViewModel is registered in Hilt's
 * view model key set. It delegates to KeyModule.provide and shares one stateless factory instance
 * through InstanceHolder.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MaintenanceRoomsDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MaintenanceRoomsDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if KeyModule.provide returns null, so
    // consumers of the key set never receive a null key.
    return Preconditions.checkNotNullFromProvides(MaintenanceRoomsDashboardViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MaintenanceRoomsDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MaintenanceRoomsDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
