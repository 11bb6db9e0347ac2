/*
 * Supplies GetCCAnswersUseCase objects to Dagger from a CheckinsRepository provider captured at
 * construction. Each get() resolves the provider anew and builds a fresh use case through
 * newInstance. The factory itself keeps no instance between calls.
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
public final class GetCCAnswersUseCase_Factory implements Factory<GetCCAnswersUseCase> {
  private final Provider<CheckinsRepository> repositoryProvider;

  public GetCCAnswersUseCase_Factory(Provider<CheckinsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCCAnswersUseCase get() {
    // If the provider throws while resolving the repository, the exception propagates from get()
    // and no use case is created.
    return newInstance(repositoryProvider.get());
  }

  public static GetCCAnswersUseCase_Factory create(Provider<CheckinsRepository> repositoryProvider) {
    return new GetCCAnswersUseCase_Factory(repositoryProvider);
  }

  public static GetCCAnswersUseCase newInstance(CheckinsRepository repository) {
    return new GetCCAnswersUseCase(repository);
  }
}
