/*
 * Produces GetUnscheduledCheckinsUseCase instances for Dagger from one CheckinsRepository provider
 * held in a final field. The provider is resolved lazily in get(), not at construction. The
 * resulting repository goes to newInstance, which builds a new use case on every call, and the
 * factory keeps no instance.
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
public final class GetUnscheduledCheckinsUseCase_Factory implements Factory<GetUnscheduledCheckinsUseCase> {
  private final Provider<CheckinsRepository> repositoryProvider;

  public GetUnscheduledCheckinsUseCase_Factory(Provider<CheckinsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUnscheduledCheckinsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetUnscheduledCheckinsUseCase_Factory create(
      Provider<CheckinsRepository> repositoryProvider) {
    // Only wraps the provider; nothing is resolved at this point.
    return new GetUnscheduledCheckinsUseCase_Factory(repositoryProvider);
  }

  public static GetUnscheduledCheckinsUseCase newInstance(CheckinsRepository repository) {
    return new GetUnscheduledCheckinsUseCase(repository);
  }
}
