/*
 * Creates CreateVisitorUseCase objects for dependency injection from a single VisitorsRepository
 * provider. get() takes the repository from the stored provider and passes it to newInstance,
 * which calls the constructor. create() only wraps the provider, so nothing is resolved until
 * get() runs.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.domain.usecase;

import com.lorsavex.connect.app.v3.features.feature_visitors.data.repository.VisitorsRepository;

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
public final class CreateVisitorUseCase_Factory implements Factory<CreateVisitorUseCase> {
  private final Provider<VisitorsRepository> repositoryProvider;

  public CreateVisitorUseCase_Factory(Provider<VisitorsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateVisitorUseCase get() {
    // Each call returns a new use case. Whether the repository is shared between calls depends on
    // how its provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static CreateVisitorUseCase_Factory create(
      Provider<VisitorsRepository> repositoryProvider) {
    return new CreateVisitorUseCase_Factory(repositoryProvider);
  }

  public static CreateVisitorUseCase newInstance(VisitorsRepository repository) {
    return new CreateVisitorUseCase(repository);
  }
}
