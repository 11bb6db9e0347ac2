/*
 * Builds ShiftNotesViewModel objects for Dagger from a provider of ShiftNotesUseCases. The factory
 * keeps only the provider. Each get() pulls one use-case value from it and passes it to
 * newInstance, which calls the constructor, so every call returns a new view model.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel;

import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.use_case.ShiftNotesUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShiftNotesViewModel_Factory implements Factory<ShiftNotesViewModel> {
  /**
   * Kept as a provider so the use cases are resolved at each get(), not when the factory is
   * created.
   */
  private final Provider<ShiftNotesUseCases> shiftNotesUseCasesProvider;

  public ShiftNotesViewModel_Factory(Provider<ShiftNotesUseCases> shiftNotesUseCasesProvider) {
    this.shiftNotesUseCasesProvider = shiftNotesUseCasesProvider;
  }

  @Override
  public ShiftNotesViewModel get() {
    return newInstance(shiftNotesUseCasesProvider.get());
  }

  public static ShiftNotesViewModel_Factory create(
      Provider<ShiftNotesUseCases> shiftNotesUseCasesProvider) {
    return new ShiftNotesViewModel_Factory(shiftNotesUseCasesProvider);
  }

  public static ShiftNotesViewModel newInstance(ShiftNotesUseCases shiftNotesUseCases) {
    return new ShiftNotesViewModel(shiftNotesUseCases);
  }
}
