/*
 * Exposes the non-null String key from ConciergeDetailViewModel_HiltModules.KeyModule as a Dagger
 * factory, tagged with Hilt's view-model key-set qualifier. Both get() and create() funnel into
 * static code, so one stateless instance is enough.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.viewmodel;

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
    "KotlinInternalInJava"
})
public final class ConciergeDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConciergeDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module triggers an immediate NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ConciergeDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays construction until create() first touches it.
     */
    private static final ConciergeDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConciergeDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
