/*
 * Constructs UpdateChecklistTasksNFCUseCase objects from a ChecklistRepository. Each get() asks
 * the stored provider for a repository and hands it to newInstance, which calls the constructor.
 * create() only wraps a provider in a new factory, and newInstance can be used alone when a
 * repository is already available.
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
public final class UpdateChecklistTasksNFCUseCase_Factory implements Factory<UpdateChecklistTasksNFCUseCase> {
  private final Provider<ChecklistRepository> repositoryProvider;

  public UpdateChecklistTasksNFCUseCase_Factory(Provider<ChecklistRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateChecklistTasksNFCUseCase get() {
    // A fresh use case is made on every call. Whether its repository is shared with
    // GetChecklistUseCase depends on how the ChecklistRepository provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateChecklistTasksNFCUseCase_Factory create(
      Provider<ChecklistRepository> repositoryProvider) {
    return new UpdateChecklistTasksNFCUseCase_Factory(repositoryProvider);
  }

  public static UpdateChecklistTasksNFCUseCase newInstance(ChecklistRepository repository) {
    return new UpdateChecklistTasksNFCUseCase(repository);
  }
}
