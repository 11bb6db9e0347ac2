/*
 * Dagger factory for DeleteMomentUseCase, built from a single MomentsRepository. The repository
 * provider is kept at construction and only queried inside get(), so the repository is resolved
 * lazily. Each get() creates a new use case, since this factory holds no cached instance and
 * records no scope.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.domain.use_case;

import com.lorsavex.connect.app.v2.features.feature_moments.domain.repository.MomentsRepository;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DeleteMomentUseCase_Factory implements Factory<DeleteMomentUseCase> {
  private final Provider<MomentsRepository> repositoryProvider;

  public DeleteMomentUseCase_Factory(Provider<MomentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteMomentUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteMomentUseCase_Factory create(
      Provider<MomentsRepository> repositoryProvider) {
    return new DeleteMomentUseCase_Factory(repositoryProvider);
  }

  // Direct construction for callers that already have the repository; get() uses this same path.
  public static DeleteMomentUseCase newInstance(MomentsRepository repository) {
    return new DeleteMomentUseCase(repository);
  }
}
