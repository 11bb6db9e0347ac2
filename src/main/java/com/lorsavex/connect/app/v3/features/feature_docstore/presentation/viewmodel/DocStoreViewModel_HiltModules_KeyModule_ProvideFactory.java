/*
 * Supplies, as a Dagger Factory, the String returned by
 * DocStoreViewModel_HiltModules.KeyModule.provide(), qualified for Hilt's view-model key set.
 */
package com.lorsavex.connect.app.v3.features.feature_docstore.presentation.viewmodel;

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
public final class DocStoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DocStoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance. The holder class loads only on first use, so the factory is
    // created once without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module's provide method returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(DocStoreViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DocStoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DocStoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
