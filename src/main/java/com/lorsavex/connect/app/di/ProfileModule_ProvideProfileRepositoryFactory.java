/*
 * Supplies a CitizenshipRepository through the Profile module's provideProfileRepository, feeding
 * it a GraphQL API client taken from the provider on each get().
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v2.feature_team_organisation.data.repository.CitizenshipRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProfileModule_ProvideProfileRepositoryFactory implements Factory<CitizenshipRepository> {
  /**
   * Stored as a Provider, so no API client is created until the binding is requested.
   */
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public ProfileModule_ProvideProfileRepositoryFactory(Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CitizenshipRepository get() {
    return provideProfileRepository(apiProvider.get());
  }

  public static ProfileModule_ProvideProfileRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new ProfileModule_ProvideProfileRepositoryFactory(apiProvider);
  }

  public static CitizenshipRepository provideProfileRepository(LorsavexGraphqlApi api) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideProfileRepository(api));
  }
}
