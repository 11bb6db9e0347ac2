/*
 * Creates GetNomineesUseCase objects for Dagger from an AwardsRepository provider. get() resolves
 * the provider and hands the repository to newInstance(), which calls the constructor.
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
public final class GetNomineesUseCase_Factory implements Factory<GetNomineesUseCase> {
  private final Provider<AwardsRepository> repositoryProvider;

  public GetNomineesUseCase_Factory(Provider<AwardsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNomineesUseCase get() {
    // Nothing is cached here, so two get() calls construct two separate use cases.
    return newInstance(repositoryProvider.get());
  }

  // create() is a static route to the constructor and keeps no shared instance, unlike the key
  // factories that return one held instance.
  public static GetNomineesUseCase_Factory create(Provider<AwardsRepository> repositoryProvider) {
    return new GetNomineesUseCase_Factory(repositoryProvider);
  }

  public static GetNomineesUseCase newInstance(AwardsRepository repository) {
    return new GetNomineesUseCase(repository);
  }
}
