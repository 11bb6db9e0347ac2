/*
 * Creates GetVotingProcessesUseCase objects for Dagger from an AwardsRepository provider, using
 * the same create(), get() and newInstance() path as the other use case factories in this package.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.domain.usecase;

import com.lorsavex.connect.app.v3.features.feature_awards.data.repository.AwardsRepository;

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
public final class GetVotingProcessesUseCase_Factory implements Factory<GetVotingProcessesUseCase> {
  // This provider is the factory's only state. It is held for the factory's lifetime and read on
  // every get().
  private final Provider<AwardsRepository> repositoryProvider;

  public GetVotingProcessesUseCase_Factory(Provider<AwardsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetVotingProcessesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetVotingProcessesUseCase_Factory create(
      Provider<AwardsRepository> repositoryProvider) {
    return new GetVotingProcessesUseCase_Factory(repositoryProvider);
  }

  // It is static so that callers who already hold a repository can build the use case without a
  // Provider wrapper.
  public static GetVotingProcessesUseCase newInstance(AwardsRepository repository) {
    return new GetVotingProcessesUseCase(repository);
  }
}
