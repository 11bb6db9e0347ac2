/*
 * Dagger factory for GetRepeatValuesUseCase, built from a MomentsRepository. Only the repository
 * provider is stored. Resolution happens lazily inside get(), which passes the result to
 * newInstance. Since no scope appears in ScopeMetadata and no instance field exists, each call
 * returns a separate use case.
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
public final class GetRepeatValuesUseCase_Factory implements Factory<GetRepeatValuesUseCase> {
  private final Provider<MomentsRepository> repositoryProvider;

  public GetRepeatValuesUseCase_Factory(Provider<MomentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRepeatValuesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  // Static creator that component code uses to hand in its repository provider.
  public static GetRepeatValuesUseCase_Factory create(
      Provider<MomentsRepository> repositoryProvider) {
    return new GetRepeatValuesUseCase_Factory(repositoryProvider);
  }

  public static GetRepeatValuesUseCase newInstance(MomentsRepository repository) {
    return new GetRepeatValuesUseCase(repository);
  }
}
