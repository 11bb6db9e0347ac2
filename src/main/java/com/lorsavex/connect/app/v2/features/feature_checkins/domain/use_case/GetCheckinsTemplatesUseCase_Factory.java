/*
 * Provides GetCheckinsTemplatesUseCase to Dagger from a single CheckinsRepository provider held in
 * a final field. Calling get() resolves that provider and creates a new use case through
 * newInstance. Repeated calls therefore give distinct use cases, and whether they share a
 * repository depends on the provider.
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
public final class GetCheckinsTemplatesUseCase_Factory implements Factory<GetCheckinsTemplatesUseCase> {
  private final Provider<CheckinsRepository> repositoryProvider;

  public GetCheckinsTemplatesUseCase_Factory(Provider<CheckinsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCheckinsTemplatesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetCheckinsTemplatesUseCase_Factory create(
      Provider<CheckinsRepository> repositoryProvider) {
    // Static equivalent of the constructor; the provider is stored as it is passed in.
    return new GetCheckinsTemplatesUseCase_Factory(repositoryProvider);
  }

  public static GetCheckinsTemplatesUseCase newInstance(CheckinsRepository repository) {
    return new GetCheckinsTemplatesUseCase(repository);
  }
}
