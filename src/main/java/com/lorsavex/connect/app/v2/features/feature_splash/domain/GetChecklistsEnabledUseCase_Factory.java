/*
 * Builds GetChecklistsEnabledUseCase objects for Dagger from a SharedPreferencesRepository
 * provider. Each get() fetches a repository from the provider and passes it to newInstance, which
 * calls the constructor, so no use case is reused between calls.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.domain;

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetChecklistsEnabledUseCase_Factory implements Factory<GetChecklistsEnabledUseCase> {
  /**
   * Whether successive get() calls see the same repository depends on how that binding is scoped;
   * this factory adds no caching of its own.
   */
  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  public GetChecklistsEnabledUseCase_Factory(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
  }

  @Override
  public GetChecklistsEnabledUseCase get() {
    return newInstance(sharedPreferencesRepositoryProvider.get());
  }

  public static GetChecklistsEnabledUseCase_Factory create(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    return new GetChecklistsEnabledUseCase_Factory(sharedPreferencesRepositoryProvider);
  }

  public static GetChecklistsEnabledUseCase newInstance(
      SharedPreferencesRepository sharedPreferencesRepository) {
    return new GetChecklistsEnabledUseCase(sharedPreferencesRepository);
  }
}
