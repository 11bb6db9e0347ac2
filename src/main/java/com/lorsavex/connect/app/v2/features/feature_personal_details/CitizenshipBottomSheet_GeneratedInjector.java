/*
 * Declares the Hilt entry point in the FragmentComponent through which a CitizenshipBottomSheet
 * receives its injected fields.
 */
package com.lorsavex.connect.app.v2.features.feature_personal_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CitizenshipBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CitizenshipBottomSheet_GeneratedInjector {
  void injectCitizenshipBottomSheet(CitizenshipBottomSheet citizenshipBottomSheet);
}
