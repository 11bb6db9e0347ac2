/*
 * Supplies the String bound under the HiltViewModelMap.KeySet qualifier for SuppliersViewModel.
 * The value comes from SuppliersViewModel_HiltModules.KeyModule.provide.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel;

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
public final class SuppliersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Returns a single shared factory. It lives in a holder class, so it is created on the first
  // call, and one instance suffices because the factory keeps no state.
  public static SuppliersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Throws through Dagger's checkNotNullFromProvides if KeyModule.provide returns null, so a null
  // key never enters the key set.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SuppliersViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SuppliersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuppliersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
