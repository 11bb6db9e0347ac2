/*
 * Creates ChecklistRepositoryImpl objects backed by the LorsavexGraphqlApi client. get() asks the
 * stored provider for the client and passes it to newInstance, which runs the constructor.
 * create() only wraps the provider, so no client is requested until get() is called.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist.data.respository;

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
    "rawtypes"
})
public final class ChecklistRepositoryImpl_Factory implements Factory<ChecklistRepositoryImpl> {
  private final Provider<LorsavexGraphqlApi> webServiceProvider;

  public ChecklistRepositoryImpl_Factory(Provider<LorsavexGraphqlApi> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public ChecklistRepositoryImpl get() {
    // A new repository is built on every call. Any sharing of the API client comes from the
    // provider's scope, not from this factory.
    return newInstance(webServiceProvider.get());
  }

  public static ChecklistRepositoryImpl_Factory create(
      Provider<LorsavexGraphqlApi> webServiceProvider) {
    return new ChecklistRepositoryImpl_Factory(webServiceProvider);
  }

  public static ChecklistRepositoryImpl newInstance(LorsavexGraphqlApi webService) {
    return new ChecklistRepositoryImpl(webService);
  }
}
