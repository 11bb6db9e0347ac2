/*
 * Creates the FilteringRepository from a LorsavexGraphqlApi via FilteringModule's
 * provideFilteringRepository. FilteringModule's use-case factory takes this same repository type
 * as its input. This binding therefore sits one step before FilteringUseCases in the chain of
 * dependencies.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.repository.FilteringRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is stored as metadata; get itself keeps nothing between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilteringModule_ProvideFilteringRepositoryFactory implements Factory<FilteringRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public FilteringModule_ProvideFilteringRepositoryFactory(
      Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FilteringRepository get() {
    // The API is obtained at call time, so constructing the factory does not touch the API
    // binding.
    return provideFilteringRepository(apiProvider.get());
  }

  public static FilteringModule_ProvideFilteringRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new FilteringModule_ProvideFilteringRepositoryFactory(apiProvider);
  }

  public static FilteringRepository provideFilteringRepository(LorsavexGraphqlApi api) {
    // Dagger's check throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(FilteringModule.INSTANCE.provideFilteringRepository(api));
  }
}
