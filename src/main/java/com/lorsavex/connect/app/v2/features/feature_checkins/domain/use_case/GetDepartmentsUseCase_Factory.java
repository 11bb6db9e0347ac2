/*
 * Builds GetDepartmentsUseCase objects for Dagger from a stored CheckinsRepository provider.
 * Dagger obtains the factory through create or the constructor and then calls get(). get() fetches
 * a repository and forwards it to newInstance, constructing a fresh use case each time.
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
public final class GetDepartmentsUseCase_Factory implements Factory<GetDepartmentsUseCase> {
  private final Provider<CheckinsRepository> repositoryProvider;

  public GetDepartmentsUseCase_Factory(Provider<CheckinsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDepartmentsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetDepartmentsUseCase_Factory create(
      Provider<CheckinsRepository> repositoryProvider) {
    return new GetDepartmentsUseCase_Factory(repositoryProvider);
  }

  // Usable without Dagger when a repository is already at hand; get() also routes through it.
  public static GetDepartmentsUseCase newInstance(CheckinsRepository repository) {
    return new GetDepartmentsUseCase(repository);
  }
}
