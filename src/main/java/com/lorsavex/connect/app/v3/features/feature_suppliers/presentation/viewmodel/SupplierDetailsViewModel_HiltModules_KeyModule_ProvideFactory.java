/*
 * Supplies the String bound under the HiltViewModelMap.KeySet qualifier for
 * SupplierDetailsViewModel. The value comes from
 * SupplierDetailsViewModel_HiltModules.KeyModule.provide.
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
public final class SupplierDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Returns a single shared factory. It lives in a holder class, so it is created the first time
  // this method is called, and one instance is enough because the factory holds no state.
  public static SupplierDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Dagger's checkNotNullFromProvides throws if KeyModule.provide returns null, so a null key
  // never reaches the key set.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SupplierDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SupplierDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupplierDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
