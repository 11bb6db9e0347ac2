/*
 * Builds ColleaguesRepositoryImpl objects for Dagger from a provider of the GraphQL API. Each
 * get() call asks the provider for an API value and passes it to newInstance, so every call
 * returns a new repository. Whether the API value is shared depends on the provider's own scope.
 */
package com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.data.repository;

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
public final class ColleaguesRepositoryImpl_Factory implements Factory<ColleaguesRepositoryImpl> {
  private final Provider<LorsavexGraphqlApi> webServiceProvider;

  public ColleaguesRepositoryImpl_Factory(Provider<LorsavexGraphqlApi> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public ColleaguesRepositoryImpl get() {
    // Nothing is cached here, so any scoping comes from how the component wraps this factory.
    return newInstance(webServiceProvider.get());
  }

  public static ColleaguesRepositoryImpl_Factory create(
      Provider<LorsavexGraphqlApi> webServiceProvider) {
    return new ColleaguesRepositoryImpl_Factory(webServiceProvider);
  }

  public static ColleaguesRepositoryImpl newInstance(LorsavexGraphqlApi webService) {
    return new ColleaguesRepositoryImpl(webService);
  }
}
