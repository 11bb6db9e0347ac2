/*
 * Builds DeleteVisitorUseCase objects from a VisitorsRepository provider held by the factory.
 * create() stores the provider without resolving it. Each get() then fetches the repository and
 * hands it to newInstance, which can also be called directly when a repository is already at hand.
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
public final class DeleteVisitorUseCase_Factory implements Factory<DeleteVisitorUseCase> {
  // Kept as a provider so the repository is looked up on each get() call, not when the factory is
  // built.
  private final Provider<VisitorsRepository> repositoryProvider;

  public DeleteVisitorUseCase_Factory(Provider<VisitorsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteVisitorUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteVisitorUseCase_Factory create(
      Provider<VisitorsRepository> repositoryProvider) {
    return new DeleteVisitorUseCase_Factory(repositoryProvider);
  }

  public static DeleteVisitorUseCase newInstance(VisitorsRepository repository) {
    return new DeleteVisitorUseCase(repository);
  }
}
