/*
 * Produces an AnnouncementsRepository from a LorsavexGraphqlApi. get() pulls the api from its
 * provider and hands it to provideCheckinsRepository, which calls the same-named method on
 * AnnouncementsModule.INSTANCE and fails if that returns null.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v2.features.feature_announcements.domain.repository.AnnouncementsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnnouncementsModule_ProvideCheckinsRepositoryFactory implements Factory<AnnouncementsRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public AnnouncementsModule_ProvideCheckinsRepositoryFactory(
      Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Nothing is cached in this class. Every call fetches the api again and calls the module method
   * again; the singleton scope metadata alone does not change that here.
   */
  @Override
  public AnnouncementsRepository get() {
    return provideCheckinsRepository(apiProvider.get());
  }

  public static AnnouncementsModule_ProvideCheckinsRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new AnnouncementsModule_ProvideCheckinsRepositoryFactory(apiProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static AnnouncementsRepository provideCheckinsRepository(LorsavexGraphqlApi api) {
    return Preconditions.checkNotNullFromProvides(AnnouncementsModule.INSTANCE.provideCheckinsRepository(api));
  }
}
