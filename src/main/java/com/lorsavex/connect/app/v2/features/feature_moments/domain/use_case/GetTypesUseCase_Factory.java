/*
 * Dagger factory for GetTypesUseCase, depending solely on MomentsRepository. The constructor
 * stores the provider. get() resolves the repository each time it runs and builds a fresh use case
 * from it. The factory caches no instance and records no scope.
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
public final class GetTypesUseCase_Factory implements Factory<GetTypesUseCase> {
  private final Provider<MomentsRepository> repositoryProvider;

  public GetTypesUseCase_Factory(Provider<MomentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTypesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetTypesUseCase_Factory create(Provider<MomentsRepository> repositoryProvider) {
    return new GetTypesUseCase_Factory(repositoryProvider);
  }

  // Direct construction path for callers that already have the repository and need no provider.
  public static GetTypesUseCase newInstance(MomentsRepository repository) {
    return new GetTypesUseCase(repository);
  }
}
