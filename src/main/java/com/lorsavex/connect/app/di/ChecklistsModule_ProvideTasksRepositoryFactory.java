/*
 * Provides a TasksRepository by resolving a LorsavexGraphqlApi and passing it to
 * ChecklistsModule.INSTANCE.provideTasksRepository, refusing null.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.repository.TasksRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A provider-method equivalent of the {@link ChecklistsModule#provideTasksRepository(com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi)} method.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChecklistsModule_ProvideTasksRepositoryFactory implements Factory<TasksRepository> {
  /**
   * Consulted anew on every get(); sharing of the API is decided by this provider, not here.
   */
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public ChecklistsModule_ProvideTasksRepositoryFactory(Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TasksRepository get() {
    // Delegates to the static method so the null check applies on this path too.
    return provideTasksRepository(apiProvider.get());
  }

  public static ChecklistsModule_ProvideTasksRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    // Always a new factory instance; the provider is stored as given.
    return new ChecklistsModule_ProvideTasksRepositoryFactory(apiProvider);
  }

  public static TasksRepository provideTasksRepository(LorsavexGraphqlApi api) {
    // A null from the module leads to a NullPointerException; the API passed in is not itself
    // checked.
    return Preconditions.checkNotNullFromProvides(ChecklistsModule.INSTANCE.provideTasksRepository(api));
  }
}
