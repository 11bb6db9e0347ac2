/*
 * Declares the entry point Hilt installs in the fragment component; its single method takes a
 * ShiftNotesFragment and fills in that fragment's injected members.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShiftNotesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ShiftNotesFragment_GeneratedInjector {
  void injectShiftNotesFragment(ShiftNotesFragment shiftNotesFragment);
}
