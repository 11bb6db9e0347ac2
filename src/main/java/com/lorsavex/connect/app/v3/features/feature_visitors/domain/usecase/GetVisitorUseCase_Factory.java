/*
 * Supplies GetVisitorUseCase objects to the Dagger graph, backed by one VisitorsRepository
 * provider. create() builds the factory, and get() resolves the repository and calls newInstance.
 * newInstance makes the plain constructor call and needs no provider.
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
public final class GetVisitorUseCase_Factory implements Factory<GetVisitorUseCase> {
  private final Provider<VisitorsRepository> repositoryProvider;

  public GetVisitorUseCase_Factory(Provider<VisitorsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetVisitorUseCase get() {
    // Returns a new use case on every call. The repository it receives may be the same object each
    // time or not, depending on the scope of its binding.
    return newInstance(repositoryProvider.get());
  }

  public static GetVisitorUseCase_Factory create(Provider<VisitorsRepository> repositoryProvider) {
    return new GetVisitorUseCase_Factory(repositoryProvider);
  }

  public static GetVisitorUseCase newInstance(VisitorsRepository repository) {
    return new GetVisitorUseCase(repository);
  }
}
