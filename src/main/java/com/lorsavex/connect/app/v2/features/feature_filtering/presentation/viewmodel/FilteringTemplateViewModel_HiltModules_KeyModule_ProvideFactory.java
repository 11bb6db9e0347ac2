/*
 * Supplies the String from FilteringTemplateViewModel_HiltModules.KeyModule.provide() as a Dagger
 * Factory. The qualifier places that String in Hilt's set of view-model keys.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel;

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
    "rawtypes"
})
public final class FilteringTemplateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Gives the same String as the static provide(), for callers that use the Factory interface.
    return provide();
  }

  public static FilteringTemplateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than passing on null, since a provides method here must yield a value.
    return Preconditions.checkNotNullFromProvides(FilteringTemplateViewModel_HiltModules.KeyModule.provide());
  }

  // Loaded by the JVM on first use of create(), giving one instance for all callers without
  // synchronization; the factory keeps no state.
  private static final class InstanceHolder {
    private static final FilteringTemplateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilteringTemplateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
