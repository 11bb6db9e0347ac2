/*
 * Declares the entry point through which Hilt's fragment component injects
 * UserPickerBottomSheetFragment. The component implements injectUserPickerBottomSheetFragment to
 * fill the fragment's injected members.
 */
package com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserPickerBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserPickerBottomSheetFragment_GeneratedInjector {
  void injectUserPickerBottomSheetFragment(
      UserPickerBottomSheetFragment userPickerBottomSheetFragment);
}
