/*
 * Declares a Hilt entry point installed in the fragment component; the component implements it,
 * and calling injectTeamOrgLegacyFragment fills the fragment's injected members from that
 * component.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.legacy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TeamOrgLegacyFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TeamOrgLegacyFragment_GeneratedInjector {
  void injectTeamOrgLegacyFragment(TeamOrgLegacyFragment teamOrgLegacyFragment);
}
