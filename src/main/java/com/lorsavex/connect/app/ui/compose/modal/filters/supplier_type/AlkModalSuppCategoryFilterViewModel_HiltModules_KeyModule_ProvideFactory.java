/*
 * Supplies the string key that enters AlkModalSuppCategoryFilterViewModel into Hilt's view model
 * key set, as the qualifier names. get delegates to the static provide. provide reads the key from
 * the nested KeyModule and passes it through Preconditions.checkNotNullFromProvides, which throws
 * if the module returns null.
 */
package com.lorsavex.connect.app.ui.compose.modal.filters.supplier_type;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AlkModalSuppCategoryFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AlkModalSuppCategoryFilterViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns one shared instance, which the holder class creates lazily on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AlkModalSuppCategoryFilterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AlkModalSuppCategoryFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlkModalSuppCategoryFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
