/*
 * Supplies GetCoreCompetenciesUseCase instances to Dagger from a single CheckinsRepository
 * provider. get() resolves the provider on every call and passes the repository to newInstance,
 * which invokes the constructor. As a result, no two calls share a use case object.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case;

import com.lorsavex.connect.app.v2.features.feature_checkins.domain.repository.CheckinsRepository;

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
    "KotlinInternalInJava"
})
public final class GetCoreCompetenciesUseCase_Factory implements Factory<GetCoreCompetenciesUseCase> {
  private final Provider<CheckinsRepository> repositoryProvider;

  public GetCoreCompetenciesUseCase_Factory(Provider<CheckinsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCoreCompetenciesUseCase get() {
    // Whether the repository itself is shared across calls depends on the scope of the supplied
    // provider, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static GetCoreCompetenciesUseCase_Factory create(
      Provider<CheckinsRepository> repositoryProvider) {
    return new GetCoreCompetenciesUseCase_Factory(repositoryProvider);
  }

  public static GetCoreCompetenciesUseCase newInstance(CheckinsRepository repository) {
    return new GetCoreCompetenciesUseCase(repository);
  }
}
