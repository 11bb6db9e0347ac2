/*
 * Produces GetVisitorsListUseCase objects from a stored VisitorsRepository provider. get()
 * resolves the repository and forwards it to newInstance, the only place the constructor is
 * called. create() is the static entry that builds the factory and puts off every lookup until
 * get().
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
public final class GetVisitorsListUseCase_Factory implements Factory<GetVisitorsListUseCase> {
  private final Provider<VisitorsRepository> repositoryProvider;

  public GetVisitorsListUseCase_Factory(Provider<VisitorsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetVisitorsListUseCase get() {
    // The repository is fetched here, so any failure while building it shows up on this call
    // rather than when the factory was created.
    return newInstance(repositoryProvider.get());
  }

  public static GetVisitorsListUseCase_Factory create(
      Provider<VisitorsRepository> repositoryProvider) {
    return new GetVisitorsListUseCase_Factory(repositoryProvider);
  }

  public static GetVisitorsListUseCase newInstance(VisitorsRepository repository) {
    return new GetVisitorsListUseCase(repository);
  }
}
