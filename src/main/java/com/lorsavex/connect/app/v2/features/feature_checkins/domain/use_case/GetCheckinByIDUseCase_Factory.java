/*
 * Builds GetCheckinByIDUseCase instances for Dagger from one CheckinsRepository provider. The
 * constructor and create only record the provider and defer any repository lookup until get().
 * get() then fetches a repository and passes it to newInstance.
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
public final class GetCheckinByIDUseCase_Factory implements Factory<GetCheckinByIDUseCase> {
  private final Provider<CheckinsRepository> repositoryProvider;

  public GetCheckinByIDUseCase_Factory(Provider<CheckinsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCheckinByIDUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetCheckinByIDUseCase_Factory create(
      Provider<CheckinsRepository> repositoryProvider) {
    return new GetCheckinByIDUseCase_Factory(repositoryProvider);
  }

  public static GetCheckinByIDUseCase newInstance(CheckinsRepository repository) {
    // Always returns a new object, since the constructor is called directly, so two get() calls
    // never return the same use case.
    return new GetCheckinByIDUseCase(repository);
  }
}
