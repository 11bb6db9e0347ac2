/*
 * Supplies the feature_checklist_v2 ChecklistRepository, a different type from the same-named one
 * in feature_checklist, by passing the provider's LorsavexGraphqlApi to
 * ChecklistsV2Module.INSTANCE.provideChecklistRepository and refusing null.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.repository.ChecklistRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A provider-method equivalent of the {@link ChecklistsV2Module#provideChecklistRepository(com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi)} method.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChecklistsV2Module_ProvideChecklistRepositoryFactory implements Factory<ChecklistRepository> {
  /**
   * Queried on each get(); nothing is cached in this factory.
   */
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public ChecklistsV2Module_ProvideChecklistRepositoryFactory(
      Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ChecklistRepository get() {
    // The API is resolved first, so provider errors occur before ChecklistsV2Module is reached.
    return provideChecklistRepository(apiProvider.get());
  }

  public static ChecklistsV2Module_ProvideChecklistRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    // A fresh factory per call.
    return new ChecklistsV2Module_ProvideChecklistRepositoryFactory(apiProvider);
  }

  public static ChecklistRepository provideChecklistRepository(LorsavexGraphqlApi api) {
    // Throws if the module returns null; the api argument is forwarded unchecked.
    return Preconditions.checkNotNullFromProvides(ChecklistsV2Module.INSTANCE.provideChecklistRepository(api));
  }
}
