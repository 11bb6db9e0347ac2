/*
 * Creates PerformCheckinUseCase objects for Dagger from one CheckinsRepository provider. The
 * constructor stores the provider, and each get() resolves it and passes the repository to
 * newInstance. Every call therefore returns a distinct use case.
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
public final class PerformCheckinUseCase_Factory implements Factory<PerformCheckinUseCase> {
  private final Provider<CheckinsRepository> repositoryProvider;

  public PerformCheckinUseCase_Factory(Provider<CheckinsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PerformCheckinUseCase get() {
    // Any exception thrown while the provider resolves the repository escapes from get()
    // unchanged, before any use case is constructed.
    return newInstance(repositoryProvider.get());
  }

  public static PerformCheckinUseCase_Factory create(
      Provider<CheckinsRepository> repositoryProvider) {
    return new PerformCheckinUseCase_Factory(repositoryProvider);
  }

  public static PerformCheckinUseCase newInstance(CheckinsRepository repository) {
    return new PerformCheckinUseCase(repository);
  }
}
