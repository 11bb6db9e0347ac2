/*
 * Produces CreateCheckinUseCase objects on demand for Dagger, wrapping a single CheckinsRepository
 * provider. The constructor and the static create method only store that provider. Resolution
 * happens in get(), which pulls one repository and passes it to newInstance, creating a fresh use
 * case on every call.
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
public final class CreateCheckinUseCase_Factory implements Factory<CreateCheckinUseCase> {
  private final Provider<CheckinsRepository> repositoryProvider;

  public CreateCheckinUseCase_Factory(Provider<CheckinsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateCheckinUseCase get() {
    // No caching occurs here, so any sharing of the repository between use cases comes from the
    // provider's own scope.
    return newInstance(repositoryProvider.get());
  }

  public static CreateCheckinUseCase_Factory create(
      Provider<CheckinsRepository> repositoryProvider) {
    return new CreateCheckinUseCase_Factory(repositoryProvider);
  }

  public static CreateCheckinUseCase newInstance(CheckinsRepository repository) {
    return new CreateCheckinUseCase(repository);
  }
}
