/*
 * Supplies SubmitCheckinUseCase instances to Dagger from a CheckinsRepository provider captured
 * once at construction. Each get() requests a repository and hands it to newInstance, which calls
 * the constructor. The factory therefore returns a new use case every time and keeps none.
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
public final class SubmitCheckinUseCase_Factory implements Factory<SubmitCheckinUseCase> {
  private final Provider<CheckinsRepository> repositoryProvider;

  public SubmitCheckinUseCase_Factory(Provider<CheckinsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubmitCheckinUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SubmitCheckinUseCase_Factory create(
      Provider<CheckinsRepository> repositoryProvider) {
    return new SubmitCheckinUseCase_Factory(repositoryProvider);
  }

  // Lets code that already holds a repository build the use case directly, skipping the provider.
  public static SubmitCheckinUseCase newInstance(CheckinsRepository repository) {
    return new SubmitCheckinUseCase(repository);
  }
}
