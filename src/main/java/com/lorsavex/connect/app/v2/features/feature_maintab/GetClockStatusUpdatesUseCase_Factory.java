/*
 * Produces GetClockStatusUpdatesUseCase objects, each wrapping an ActionCableRepository taken from
 * a provider. get draws a repository and passes it to newInstance, which invokes the use case
 * constructor. create is a static shorthand for the constructor.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab;

import com.lorsavex.connect.app.v2.features.feature_maintab.repository.ActionCableRepository;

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
public final class GetClockStatusUpdatesUseCase_Factory implements Factory<GetClockStatusUpdatesUseCase> {
  private final Provider<ActionCableRepository> actionCableRepositoryProvider;

  public GetClockStatusUpdatesUseCase_Factory(
      Provider<ActionCableRepository> actionCableRepositoryProvider) {
    this.actionCableRepositoryProvider = actionCableRepositoryProvider;
  }

  @Override
  public GetClockStatusUpdatesUseCase get() {
    // The repository is requested on every call, so whether use cases share one repository is
    // decided by the provider's binding.
    return newInstance(actionCableRepositoryProvider.get());
  }

  public static GetClockStatusUpdatesUseCase_Factory create(
      Provider<ActionCableRepository> actionCableRepositoryProvider) {
    return new GetClockStatusUpdatesUseCase_Factory(actionCableRepositoryProvider);
  }

  public static GetClockStatusUpdatesUseCase newInstance(
      ActionCableRepository actionCableRepository) {
    return new GetClockStatusUpdatesUseCase(actionCableRepository);
  }
}
