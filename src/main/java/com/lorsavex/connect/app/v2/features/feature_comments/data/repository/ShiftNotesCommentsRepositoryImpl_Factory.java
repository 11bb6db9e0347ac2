/*
 * Creates ShiftNotesCommentsRepositoryImpl objects from a LorsavexGraphqlApi provider. Each get
 * resolves the API and passes it to newInstance, which calls the repository constructor. create
 * just stores the provider, so the lookup is put off until a repository is requested.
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
public final class ShiftNotesCommentsRepositoryImpl_Factory implements Factory<ShiftNotesCommentsRepositoryImpl> {
  // Asked for an API on every get; each call therefore yields a separate repository.
  private final Provider<LorsavexGraphqlApi> webServiceProvider;

  public ShiftNotesCommentsRepositoryImpl_Factory(
      Provider<LorsavexGraphqlApi> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public ShiftNotesCommentsRepositoryImpl get() {
    return newInstance(webServiceProvider.get());
  }

  public static ShiftNotesCommentsRepositoryImpl_Factory create(
      Provider<LorsavexGraphqlApi> webServiceProvider) {
    return new ShiftNotesCommentsRepositoryImpl_Factory(webServiceProvider);
  }

  public static ShiftNotesCommentsRepositoryImpl newInstance(LorsavexGraphqlApi webservice) {
    // Builds the repository from an API already in hand without going through the provider.
    return new ShiftNotesCommentsRepositoryImpl(webservice);
  }
}
