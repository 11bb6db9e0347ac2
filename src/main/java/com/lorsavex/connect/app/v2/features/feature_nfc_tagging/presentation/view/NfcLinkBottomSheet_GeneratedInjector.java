/*
 * Declares the member-injection entry point that Hilt installs in FragmentComponent for
 * NfcLinkBottomSheet; the component implements injectNfcLinkBottomSheet to fill that bottom
 * sheet's injected fields.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NfcLinkBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NfcLinkBottomSheet_GeneratedInjector {
  void injectNfcLinkBottomSheet(NfcLinkBottomSheet nfcLinkBottomSheet);
}
