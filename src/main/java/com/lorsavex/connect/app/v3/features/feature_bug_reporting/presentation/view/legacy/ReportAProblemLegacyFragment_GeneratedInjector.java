/*
 * Hilt entry point, installed in FragmentComponent, through which a ReportAProblemLegacyFragment
 * receives member injection from the fragment-level graph.
 */
package com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.view.legacy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * This is generated code. Do not modify!
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ReportAProblemLegacyFragment.class
)
public interface ReportAProblemLegacyFragment_GeneratedInjector {
  /**
   * Takes the fragment instance and fills its injected members from that component.
   */
  void injectReportAProblemLegacyFragment(ReportAProblemLegacyFragment reportAProblemLegacyFragment);
}
