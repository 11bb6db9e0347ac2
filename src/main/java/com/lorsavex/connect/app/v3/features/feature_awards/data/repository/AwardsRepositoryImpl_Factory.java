/*
 * Lets Dagger create AwardsRepositoryImpl objects. create() stores the API provider, get()
 * resolves it on each call, and newInstance() runs the constructor, so callers that already hold
 * an API can skip the provider.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.data.repository;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds AwardsRepositoryImpl around the LorsavexGraphqlApi supplied by the provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AwardsRepositoryImpl_Factory implements Factory<AwardsRepositoryImpl> {
  private final Provider<LorsavexGraphqlApi> graphqlApiProvider;

  public AwardsRepositoryImpl_Factory(Provider<LorsavexGraphqlApi> graphqlApiProvider) {
    this.graphqlApiProvider = graphqlApiProvider;
  }

  @Override
  public AwardsRepositoryImpl get() {
    // The provider is queried on every call, so each get() builds a new repository even when the
    // API object it receives is shared.
    return newInstance(graphqlApiProvider.get());
  }

  public static AwardsRepositoryImpl_Factory create(
      Provider<LorsavexGraphqlApi> graphqlApiProvider) {
    return new AwardsRepositoryImpl_Factory(graphqlApiProvider);
  }

  public static AwardsRepositoryImpl newInstance(LorsavexGraphqlApi graphqlApi) {
    return new AwardsRepositoryImpl(graphqlApi);
  }
}
