/*
 * Creates ChecklistsCommentsRepositoryImpl objects from a LorsavexGraphqlApi provider. Each get
 * asks the provider for the API and passes it to newInstance, which calls the repository
 * constructor. create only stores the provider, so nothing is resolved until get runs.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.data.repository;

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
    "cast"
})
public final class ChecklistsCommentsRepositoryImpl_Factory implements Factory<ChecklistsCommentsRepositoryImpl> {
  // Read on every get call; each call builds a new repository around the API instance returned at
  // that moment.
  private final Provider<LorsavexGraphqlApi> webServiceProvider;

  public ChecklistsCommentsRepositoryImpl_Factory(
      Provider<LorsavexGraphqlApi> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public ChecklistsCommentsRepositoryImpl get() {
    return newInstance(webServiceProvider.get());
  }

  public static ChecklistsCommentsRepositoryImpl_Factory create(
      Provider<LorsavexGraphqlApi> webServiceProvider) {
    return new ChecklistsCommentsRepositoryImpl_Factory(webServiceProvider);
  }

  public static ChecklistsCommentsRepositoryImpl newInstance(LorsavexGraphqlApi webservice) {
    // Builds the repository directly from an API object already in hand and bypasses the provider.
    return new ChecklistsCommentsRepositoryImpl(webservice);
  }
}
