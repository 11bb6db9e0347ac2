/*
 * Dagger factory for CreateMomentUseCase, whose only dependency is a MomentsRepository. The
 * constructor just stores the repository provider. Each get() then asks that provider for a
 * repository and builds a new use case from it. No scope is recorded and nothing is cached, so
 * every call returns a separate instance.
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
public final class CreateMomentUseCase_Factory implements Factory<CreateMomentUseCase> {
  private final Provider<MomentsRepository> repositoryProvider;

  public CreateMomentUseCase_Factory(Provider<MomentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateMomentUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CreateMomentUseCase_Factory create(
      Provider<MomentsRepository> repositoryProvider) {
    return new CreateMomentUseCase_Factory(repositoryProvider);
  }

  // Static path for generated code that already holds a resolved repository and needs no provider.
  public static CreateMomentUseCase newInstance(MomentsRepository repository) {
    return new CreateMomentUseCase(repository);
  }
}
