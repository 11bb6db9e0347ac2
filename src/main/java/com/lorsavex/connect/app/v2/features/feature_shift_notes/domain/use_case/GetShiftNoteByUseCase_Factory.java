/*
 * Dagger factory for GetShiftNoteByUseCase, which needs only a ShiftNotesRepository. get()
 * resolves the repository provider and passes the result to newInstance, which calls the
 * constructor, and create wraps a provider in a new factory.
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
public final class GetShiftNoteByUseCase_Factory implements Factory<GetShiftNoteByUseCase> {
  private final Provider<ShiftNotesRepository> repositoryProvider;

  @Override
  public GetShiftNoteByUseCase get() {
    // Each call resolves the provider again and builds a new use case, so the repository is shared
    // only if its binding is scoped.
    return newInstance(repositoryProvider.get());
  }

  public GetShiftNoteByUseCase_Factory(Provider<ShiftNotesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetShiftNoteByUseCase_Factory create(Provider<ShiftNotesRepository> repositoryProvider) {
    return new GetShiftNoteByUseCase_Factory(repositoryProvider);
  }

  public static GetShiftNoteByUseCase newInstance(ShiftNotesRepository repository) {
    return new GetShiftNoteByUseCase(repository);
  }
}
