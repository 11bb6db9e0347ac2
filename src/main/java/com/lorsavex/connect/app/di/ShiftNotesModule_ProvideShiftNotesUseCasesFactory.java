/*
 * Converts a ShiftNotesRepository into ShiftNotesUseCases through ShiftNotesModule.INSTANCE. It
 * sits above the shift notes repository in the chain, so a repository must come out of the stored
 * provider before the use cases can be built.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.repository.ShiftNotesRepository;
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.use_case.ShiftNotesUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ShiftNotesModule_ProvideShiftNotesUseCasesFactory implements Factory<ShiftNotesUseCases> {
  private final Provider<ShiftNotesRepository> repositoryProvider;

  public ShiftNotesModule_ProvideShiftNotesUseCasesFactory(
      Provider<ShiftNotesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShiftNotesUseCases get() {
    // The repository is resolved first; if that provider throws, the module is never called.
    return provideShiftNotesUseCases(repositoryProvider.get());
  }

  public static ShiftNotesModule_ProvideShiftNotesUseCasesFactory create(
      Provider<ShiftNotesRepository> repositoryProvider) {
    return new ShiftNotesModule_ProvideShiftNotesUseCasesFactory(repositoryProvider);
  }

  public static ShiftNotesUseCases provideShiftNotesUseCases(ShiftNotesRepository repository) {
    // A null from the module throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(ShiftNotesModule.INSTANCE.provideShiftNotesUseCases(repository));
  }
}
