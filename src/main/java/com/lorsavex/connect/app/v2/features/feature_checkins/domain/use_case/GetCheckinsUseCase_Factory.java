/*
 * Turns a CheckinsRepository provider into GetCheckinsUseCase instances for Dagger. The provider
 * is stored once, and each get() requests a repository from it and builds a new use case via
 * newInstance. Nothing is cached between calls.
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
public final class GetCheckinsUseCase_Factory implements Factory<GetCheckinsUseCase> {
  private final Provider<CheckinsRepository> repositoryProvider;

  public GetCheckinsUseCase_Factory(Provider<CheckinsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCheckinsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetCheckinsUseCase_Factory create(Provider<CheckinsRepository> repositoryProvider) {
    return new GetCheckinsUseCase_Factory(repositoryProvider);
  }

  // Direct construction path for callers that already hold a repository. get() also goes through
  // it, so both routes build the use case identically.
  public static GetCheckinsUseCase newInstance(CheckinsRepository repository) {
    return new GetCheckinsUseCase(repository);
  }
}
