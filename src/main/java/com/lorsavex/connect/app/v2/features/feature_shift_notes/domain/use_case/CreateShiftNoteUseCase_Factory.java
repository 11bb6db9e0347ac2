/*
 * Dagger factory for CreateShiftNoteUseCase, whose only dependency is a ShiftNotesRepository.
 * get() resolves the repository provider and hands the result to newInstance, which calls the
 * constructor, and create builds the factory from the provider.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.use_case;

import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.repository.ShiftNotesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateShiftNoteUseCase_Factory implements Factory<CreateShiftNoteUseCase> {
  private final Provider<ShiftNotesRepository> repositoryProvider;

  @Override
  public CreateShiftNoteUseCase get() {
    // Each call resolves the provider again and builds a new use case, so the repository is shared
    // only if its binding is scoped.
    return newInstance(repositoryProvider.get());
  }

  public CreateShiftNoteUseCase_Factory(Provider<ShiftNotesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static CreateShiftNoteUseCase_Factory create(
      Provider<ShiftNotesRepository> repositoryProvider) {
    return new CreateShiftNoteUseCase_Factory(repositoryProvider);
  }

  public static CreateShiftNoteUseCase newInstance(ShiftNotesRepository repository) {
    return new CreateShiftNoteUseCase(repository);
  }
}
