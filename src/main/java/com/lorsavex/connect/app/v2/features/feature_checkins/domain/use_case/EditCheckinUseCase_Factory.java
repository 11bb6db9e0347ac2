/*
 * Wires EditCheckinUseCase for Dagger by holding one CheckinsRepository provider and turning it
 * into a use case on each get() call. create mirrors the constructor. newInstance is the single
 * place that calls the use case constructor, so the provider path and direct callers build
 * instances the same way.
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
public final class EditCheckinUseCase_Factory implements Factory<EditCheckinUseCase> {
  private final Provider<CheckinsRepository> repositoryProvider;

  public EditCheckinUseCase_Factory(Provider<CheckinsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditCheckinUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static EditCheckinUseCase_Factory create(Provider<CheckinsRepository> repositoryProvider) {
    return new EditCheckinUseCase_Factory(repositoryProvider);
  }

  // Takes a repository that is already resolved, bypassing any provider.
  public static EditCheckinUseCase newInstance(CheckinsRepository repository) {
    return new EditCheckinUseCase(repository);
  }
}
