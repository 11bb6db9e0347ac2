/*
 * Declares a Hilt entry point, installed in the fragment component, through which Hilt fills in
 * the injected members of a DocStoreLegacyFragment. Its single method takes the fragment whose
 * fields are to be set.
 */
package com.lorsavex.connect.app.v3.features.feature_docstore.presentation.view.legacy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DocStoreLegacyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DocStoreLegacyFragment_GeneratedInjector {
  void injectDocStoreLegacyFragment(DocStoreLegacyFragment docStoreLegacyFragment);
}
