/*
 * Builds CommentsRepositoryImpl objects for Dagger. get fetches a LorsavexGraphqlApi from the
 * stored provider and passes it to newInstance, which calls the repository constructor. create
 * only wraps the provider and does no lookup.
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
public final class CommentsRepositoryImpl_Factory implements Factory<CommentsRepositoryImpl> {
  // Queried once per get call, so repositories are not reused across calls by this factory.
  private final Provider<LorsavexGraphqlApi> webServiceProvider;

  public CommentsRepositoryImpl_Factory(Provider<LorsavexGraphqlApi> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public CommentsRepositoryImpl get() {
    return newInstance(webServiceProvider.get());
  }

  public static CommentsRepositoryImpl_Factory create(Provider<LorsavexGraphqlApi> webServiceProvider) {
    return new CommentsRepositoryImpl_Factory(webServiceProvider);
  }

  public static CommentsRepositoryImpl newInstance(LorsavexGraphqlApi webservice) {
    // Builds the repository directly from the given API instance and skips the provider entirely.
    return new CommentsRepositoryImpl(webservice);
  }
}
