/*
 * Creates GetCompetencyTemplatesUseCase objects for Dagger from one CheckinsRepository provider
 * kept in a final field. Construction, whether direct or through create, only records the
 * provider. The repository is requested in get() and handed to newInstance, so every get() yields
 * a new use case.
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
public final class GetCompetencyTemplatesUseCase_Factory implements Factory<GetCompetencyTemplatesUseCase> {
  private final Provider<CheckinsRepository> repositoryProvider;

  public GetCompetencyTemplatesUseCase_Factory(Provider<CheckinsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCompetencyTemplatesUseCase get() {
    // The constructor accepts a null provider without complaint, and such a provider fails here
    // with a NullPointerException on the first get() call rather than earlier.
    return newInstance(repositoryProvider.get());
  }

  public static GetCompetencyTemplatesUseCase_Factory create(
      Provider<CheckinsRepository> repositoryProvider) {
    return new GetCompetencyTemplatesUseCase_Factory(repositoryProvider);
  }

  public static GetCompetencyTemplatesUseCase newInstance(CheckinsRepository repository) {
    return new GetCompetencyTemplatesUseCase(repository);
  }
}
