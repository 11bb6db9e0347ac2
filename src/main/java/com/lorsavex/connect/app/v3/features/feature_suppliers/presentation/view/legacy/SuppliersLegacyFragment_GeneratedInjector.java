/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which a
 * SuppliersLegacyFragment gets its injected members filled.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.legacy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SuppliersLegacyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SuppliersLegacyFragment_GeneratedInjector {
  /**
   * Fills the injected members of the given fragment from the bindings in FragmentComponent.
   */
  void injectSuppliersLegacyFragment(SuppliersLegacyFragment suppliersLegacyFragment);
}
