/*
 * Builds GetUserDetailsUseCase objects for the Dagger graph. A Provider of EvacuationRepository is
 * kept from construction; get() takes a repository from it and passes it through newInstance into
 * the use case constructor.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase;

import com.lorsavex.connect.app.v3.features.feature_evacuation.data.repository.EvacuationRepository;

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
public final class GetUserDetailsUseCase_Factory implements Factory<GetUserDetailsUseCase> {
  private final Provider<EvacuationRepository> evacuationRepositoryProvider;

  public GetUserDetailsUseCase_Factory(
      Provider<EvacuationRepository> evacuationRepositoryProvider) {
    this.evacuationRepositoryProvider = evacuationRepositoryProvider;
  }

  @Override
  public GetUserDetailsUseCase get() {
    // Returns a fresh use case on each call, built around whatever repository the provider returns
    // at that moment, which may or may not be shared depending on the provider's scope.
    return newInstance(evacuationRepositoryProvider.get());
  }

  public static GetUserDetailsUseCase_Factory create(
      Provider<EvacuationRepository> evacuationRepositoryProvider) {
    return new GetUserDetailsUseCase_Factory(evacuationRepositoryProvider);
  }

  // Allows direct construction from an existing repository, with no provider involved.
  public static GetUserDetailsUseCase newInstance(EvacuationRepository evacuationRepository) {
    return new GetUserDetailsUseCase(evacuationRepository);
  }
}
