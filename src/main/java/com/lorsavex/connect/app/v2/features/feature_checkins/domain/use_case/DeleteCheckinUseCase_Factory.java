/*
 * Creates DeleteCheckinUseCase instances for Dagger from one stored CheckinsRepository provider.
 * get() is the only path that touches the provider. It requests a repository and forwards it to
 * newInstance, which invokes the constructor, so each call returns a separate use case.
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
public final class DeleteCheckinUseCase_Factory implements Factory<DeleteCheckinUseCase> {
  private final Provider<CheckinsRepository> repositoryProvider;

  // The provider is kept without a null check, so a null provider surfaces as a
  // NullPointerException at the first get() rather than here.
  public DeleteCheckinUseCase_Factory(Provider<CheckinsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteCheckinUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteCheckinUseCase_Factory create(
      Provider<CheckinsRepository> repositoryProvider) {
    return new DeleteCheckinUseCase_Factory(repositoryProvider);
  }

  public static DeleteCheckinUseCase newInstance(CheckinsRepository repository) {
    return new DeleteCheckinUseCase(repository);
  }
}
