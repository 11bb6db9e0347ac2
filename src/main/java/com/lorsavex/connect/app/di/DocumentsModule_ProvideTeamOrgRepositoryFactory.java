/*
 * Supplies a DocStoreRepository built from LorsavexGraphqlApi through DocumentsModule's
 * provideTeamOrgRepository. The method names mention TeamOrg, but the object produced and returned
 * is a DocStoreRepository. create builds the factory; get resolves the API and then delegates to
 * the static provide method.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v3.features.feature_docstore.data.repository.DocStoreRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is metadata only; get does not cache and reaches the module on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentsModule_ProvideTeamOrgRepositoryFactory implements Factory<DocStoreRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public DocumentsModule_ProvideTeamOrgRepositoryFactory(Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DocStoreRepository get() {
    // The API provider is consulted per call, so the API binding is resolved only when a
    // repository is requested.
    return provideTeamOrgRepository(apiProvider.get());
  }

  public static DocumentsModule_ProvideTeamOrgRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new DocumentsModule_ProvideTeamOrgRepositoryFactory(apiProvider);
  }

  public static DocStoreRepository provideTeamOrgRepository(LorsavexGraphqlApi api) {
    // A null repository from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DocumentsModule.INSTANCE.provideTeamOrgRepository(api));
  }
}
