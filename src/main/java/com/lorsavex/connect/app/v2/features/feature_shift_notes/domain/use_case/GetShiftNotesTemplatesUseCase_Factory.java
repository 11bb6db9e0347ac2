/*
 * Dagger factory for GetShiftNotesTemplatesUseCase, whose only dependency is a
 * ShiftNotesRepository. get() resolves the repository provider and hands the result to
 * newInstance, which calls the constructor, and create builds the factory from the provider.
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
public final class GetShiftNotesTemplatesUseCase_Factory implements Factory<GetShiftNotesTemplatesUseCase> {
  private final Provider<ShiftNotesRepository> repositoryProvider;

  @Override
  public GetShiftNotesTemplatesUseCase get() {
    // Each call resolves the provider again and constructs a fresh use case, so the repository is
    // shared across calls only if its binding is scoped.
    return newInstance(repositoryProvider.get());
  }

  public GetShiftNotesTemplatesUseCase_Factory(
      Provider<ShiftNotesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetShiftNotesTemplatesUseCase_Factory create(
      Provider<ShiftNotesRepository> repositoryProvider) {
    return new GetShiftNotesTemplatesUseCase_Factory(repositoryProvider);
  }

  public static GetShiftNotesTemplatesUseCase newInstance(ShiftNotesRepository repository) {
    return new GetShiftNotesTemplatesUseCase(repository);
  }
}
