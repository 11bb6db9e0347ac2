/*
 * Dagger factory for EditMomentUseCase, backed by a MomentsRepository provider. Creating the
 * factory resolves nothing. The repository is fetched only when get() runs, and each call
 * constructs a new use case because no scope is recorded and no instance is stored.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.domain.use_case;

import com.lorsavex.connect.app.v2.features.feature_moments.domain.repository.MomentsRepository;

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
    "KotlinInternalInJava",
    "cast"
})
public final class EditMomentUseCase_Factory implements Factory<EditMomentUseCase> {
  private final Provider<MomentsRepository> repositoryProvider;

  public EditMomentUseCase_Factory(Provider<MomentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditMomentUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  // Static creator used by generated components to pass in their repository provider.
  public static EditMomentUseCase_Factory create(Provider<MomentsRepository> repositoryProvider) {
    return new EditMomentUseCase_Factory(repositoryProvider);
  }

  public static EditMomentUseCase newInstance(MomentsRepository repository) {
    return new EditMomentUseCase(repository);
  }
}
