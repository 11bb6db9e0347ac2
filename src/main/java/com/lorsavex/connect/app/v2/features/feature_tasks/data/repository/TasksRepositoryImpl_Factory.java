/*
 * Supplies TasksRepositoryImpl instances to Dagger from a provider of LorsavexGraphqlApi. The
 * provider is stored at construction and queried only inside get, which forwards the api object to
 * newInstance and from there to the TasksRepositoryImpl constructor.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.data.repository;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;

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
    "cast",
    "deprecation"
})
public final class TasksRepositoryImpl_Factory implements Factory<TasksRepositoryImpl> {
  private final Provider<LorsavexGraphqlApi> webServiceProvider;

  public TasksRepositoryImpl_Factory(Provider<LorsavexGraphqlApi> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  // Builds a new repository on every call; whether each one shares the same api object depends on
  // the provider passed in.
  @Override
  public TasksRepositoryImpl get() {
    return newInstance(webServiceProvider.get());
  }

  public static TasksRepositoryImpl_Factory create(
      Provider<LorsavexGraphqlApi> webServiceProvider) {
    return new TasksRepositoryImpl_Factory(webServiceProvider);
  }

  public static TasksRepositoryImpl newInstance(LorsavexGraphqlApi webService) {
    return new TasksRepositoryImpl(webService);
  }
}
