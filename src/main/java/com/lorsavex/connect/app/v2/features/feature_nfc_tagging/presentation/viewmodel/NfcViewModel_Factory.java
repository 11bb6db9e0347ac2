/*
 * Builds NfcViewModel objects for Dagger from two providers, one for checklist use cases and one
 * for NFC use cases. create stores both providers, get pulls one value from each when it is
 * called, and newInstance passes them to the constructor with the checklist use cases first and
 * the NFC use cases second.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.viewmodel;

import com.lorsavex.connect.app.v2.features.feature_checklist.domain.use_case.ChecklistUseCases;
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.use_case.NfcUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NfcViewModel_Factory implements Factory<NfcViewModel> {
  private final Provider<ChecklistUseCases> checklistUseCasesProvider;

  private final Provider<NfcUseCases> nfcUseCasesProvider;

  public NfcViewModel_Factory(Provider<ChecklistUseCases> checklistUseCasesProvider,
      Provider<NfcUseCases> nfcUseCasesProvider) {
    this.checklistUseCasesProvider = checklistUseCasesProvider;
    this.nfcUseCasesProvider = nfcUseCasesProvider;
  }

  @Override
  public NfcViewModel get() {
    // Each call returns a new NfcViewModel. Java evaluates arguments left to right, so the
    // checklist provider is asked before the NFC provider.
    return newInstance(checklistUseCasesProvider.get(), nfcUseCasesProvider.get());
  }

  public static NfcViewModel_Factory create(Provider<ChecklistUseCases> checklistUseCasesProvider,
      Provider<NfcUseCases> nfcUseCasesProvider) {
    return new NfcViewModel_Factory(checklistUseCasesProvider, nfcUseCasesProvider);
  }

  /**
   * Takes ready-made dependencies, so a view model can be built without providers.
   */
  public static NfcViewModel newInstance(ChecklistUseCases checklistUseCases,
      NfcUseCases nfcUseCases) {
    return new NfcViewModel(checklistUseCases, nfcUseCases);
  }
}
