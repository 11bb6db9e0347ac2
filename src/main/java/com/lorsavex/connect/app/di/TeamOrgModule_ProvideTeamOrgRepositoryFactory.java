/*
 * Supplies a TeamOrgRepository to Dagger by resolving a LorsavexGraphqlApi and a
 * SharedPreferencesRepository from injected providers and passing both to TeamOrgModule's provider
 * method. The static create method wraps the two providers in a factory. Each get call asks both
 * providers anew and forwards to the static provideTeamOrgRepository, which calls the module and
 * checks the result for null, so it also works on its own with dependencies already in hand.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository;
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v3.features.feature_team_organisation.data.repository.TeamOrgRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Scope is metadata only: no repository is cached in this class, so caching, if any, happens
 * wherever the factory is wrapped.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeamOrgModule_ProvideTeamOrgRepositoryFactory implements Factory<TeamOrgRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  private final Provider<SharedPreferencesRepository> preferencesRepositoryProvider;

  public TeamOrgModule_ProvideTeamOrgRepositoryFactory(
      Provider<LorsavexGraphqlApi> apiProvider,
      Provider<SharedPreferencesRepository> preferencesRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public TeamOrgRepository get() {
    // The API is fetched first, then the preferences repository, matching the parameter order of
    // the module method.
    return provideTeamOrgRepository(apiProvider.get(), preferencesRepositoryProvider.get());
  }

  public static TeamOrgModule_ProvideTeamOrgRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider,
      Provider<SharedPreferencesRepository> preferencesRepositoryProvider) {
    return new TeamOrgModule_ProvideTeamOrgRepositoryFactory(apiProvider, preferencesRepositoryProvider);
  }

  public static TeamOrgRepository provideTeamOrgRepository(LorsavexGraphqlApi api,
      SharedPreferencesRepository preferencesRepository) {
    // The module method must not return null; a null result throws here.
    return Preconditions.checkNotNullFromProvides(TeamOrgModule.INSTANCE.provideTeamOrgRepository(api, preferencesRepository));
  }
}
