/*
 * Dagger factory for GetMomentUseCase, made from one MomentsRepository. The constructor saves the
 * repository provider. get() resolves it on demand and delegates to newInstance. The factory keeps
 * no instance and records no scope, so each request yields a new use case.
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
public final class GetMomentUseCase_Factory implements Factory<GetMomentUseCase> {
  private final Provider<MomentsRepository> repositoryProvider;

  public GetMomentUseCase_Factory(Provider<MomentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMomentUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  // Static creator that wires this factory to a component's repository provider.
  public static GetMomentUseCase_Factory create(Provider<MomentsRepository> repositoryProvider) {
    return new GetMomentUseCase_Factory(repositoryProvider);
  }

  public static GetMomentUseCase newInstance(MomentsRepository repository) {
    return new GetMomentUseCase(repository);
  }
}
