/*
 * Creates GetSuppliersListUseCase objects backed by a SuppliersRepository. get() resolves the
 * stored provider on each call and passes the repository to newInstance, so callers receive a new
 * use case every time. create() returns a new factory for a given provider, and newInstance()
 * skips the provider when a repository is already available.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.domain.usecase;

import com.lorsavex.connect.app.v3.features.feature_suppliers.data.repository.SuppliersRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSuppliersListUseCase_Factory implements Factory<GetSuppliersListUseCase> {
  private final Provider<SuppliersRepository> repositoryProvider;

  public GetSuppliersListUseCase_Factory(Provider<SuppliersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSuppliersListUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSuppliersListUseCase_Factory create(
      Provider<SuppliersRepository> repositoryProvider) {
    return new GetSuppliersListUseCase_Factory(repositoryProvider);
  }

  public static GetSuppliersListUseCase newInstance(SuppliersRepository repository) {
    return new GetSuppliersListUseCase(repository);
  }
}
