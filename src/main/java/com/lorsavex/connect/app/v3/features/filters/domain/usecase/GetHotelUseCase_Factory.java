/*
 * Creates GetHotelUseCase objects for Dagger, each built around the FiltersRepository that the
 * stored provider returns.
 */
package com.lorsavex.connect.app.v3.features.filters.domain.usecase;

import com.lorsavex.connect.app.v3.features.filters.data.repository.FiltersRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetHotelUseCase_Factory implements Factory<GetHotelUseCase> {
  private final Provider<FiltersRepository> repositoryProvider;

  public GetHotelUseCase_Factory(Provider<FiltersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetHotelUseCase get() {
    // The repository is fetched from the provider at each call, so this factory holds no
    // repository of its own.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static alternative to the constructor; each call builds a separate factory.
   */
  public static GetHotelUseCase_Factory create(Provider<FiltersRepository> repositoryProvider) {
    return new GetHotelUseCase_Factory(repositoryProvider);
  }

  public static GetHotelUseCase newInstance(FiltersRepository repository) {
    return new GetHotelUseCase(repository);
  }
}
