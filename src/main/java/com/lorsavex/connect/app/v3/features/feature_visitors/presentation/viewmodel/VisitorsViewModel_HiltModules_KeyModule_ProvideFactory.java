/*
 * Supplies, as a Dagger Factory of String, the key returned by
 * VisitorsViewModel_HiltModules.KeyModule.provide for the HiltViewModelMap key set named in the
 * qualifier.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class VisitorsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VisitorsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so neither provide nor
    // get can return null.
    return Preconditions.checkNotNullFromProvides(VisitorsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the single stateless instance on first use of create, and class
   * initialisation ensures only one is ever built.
   */
  private static final class InstanceHolder {
    private static final VisitorsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VisitorsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
