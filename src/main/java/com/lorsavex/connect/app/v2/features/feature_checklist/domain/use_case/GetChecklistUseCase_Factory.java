/*
 * Constructs GetChecklistUseCase objects from a ChecklistRepository. The factory keeps a provider,
 * and each get() fetches the repository from it and calls newInstance, which invokes the
 * constructor. create() just builds a factory around the provider, so the repository is resolved
 * only when get() runs.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist.domain.use_case;

import com.lorsavex.connect.app.v2.features.feature_checklist.domain.repository.ChecklistRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetChecklistUseCase_Factory implements Factory<GetChecklistUseCase> {
  private final Provider<ChecklistRepository> repositoryProvider;

  public GetChecklistUseCase_Factory(Provider<ChecklistRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetChecklistUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetChecklistUseCase_Factory create(
      Provider<ChecklistRepository> repositoryProvider) {
    return new GetChecklistUseCase_Factory(repositoryProvider);
  }

  // Takes the repository directly, skipping the provider, and adds no checks of its own before
  // calling the constructor.
  public static GetChecklistUseCase newInstance(ChecklistRepository repository) {
    return new GetChecklistUseCase(repository);
  }
}
