/*
 * Builds GetMoreDataUseCase instances for Dagger: each get call takes a MoreRepository from the
 * held provider and passes it to newInstance, which runs the use case's constructor.
 */
package com.lorsavex.connect.app.v2.features.feature_more.domain.use_case;

import com.lorsavex.connect.app.v2.features.feature_more.domain.repository.MoreRepository;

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
    "rawtypes"
})
public final class GetMoreDataUseCase_Factory implements Factory<GetMoreDataUseCase> {
  // Asked again on every get, so whether use cases share one repository depends on how that
  // provider is scoped.
  private final Provider<MoreRepository> repositoryProvider;

  public GetMoreDataUseCase_Factory(Provider<MoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMoreDataUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetMoreDataUseCase_Factory create(Provider<MoreRepository> repositoryProvider) {
    return new GetMoreDataUseCase_Factory(repositoryProvider);
  }

  // Static so a caller holding a MoreRepository can build the use case directly.
  public static GetMoreDataUseCase newInstance(MoreRepository repository) {
    return new GetMoreDataUseCase(repository);
  }
}
