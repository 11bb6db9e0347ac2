/*
 * Builds UpdateVisitorUseCase objects for injection, with a VisitorsRepository provider as their
 * only dependency. create() wraps the provider, and get() resolves it once per call and passes the
 * result to newInstance. newInstance runs the constructor for callers that already have a
 * repository.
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
public final class UpdateVisitorUseCase_Factory implements Factory<UpdateVisitorUseCase> {
  private final Provider<VisitorsRepository> repositoryProvider;

  public UpdateVisitorUseCase_Factory(Provider<VisitorsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateVisitorUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateVisitorUseCase_Factory create(
      Provider<VisitorsRepository> repositoryProvider) {
    return new UpdateVisitorUseCase_Factory(repositoryProvider);
  }

  // Builds the use case directly without going through the provider, passing the given repository
  // straight to the constructor.
  public static UpdateVisitorUseCase newInstance(VisitorsRepository repository) {
    return new UpdateVisitorUseCase(repository);
  }
}
