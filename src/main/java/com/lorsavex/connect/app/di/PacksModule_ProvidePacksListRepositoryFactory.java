/*
 * Supplies PacksListRepository from the GraphQL API client. get() fetches the client from its
 * provider and calls the Packs module's static INSTANCE, which must return non-null.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v2.features.feature_packs_list.data.repository.PacksListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PacksModule_ProvidePacksListRepositoryFactory implements Factory<PacksListRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public PacksModule_ProvidePacksListRepositoryFactory(Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PacksListRepository get() {
    // Repeated on every call, because the factory keeps no built repository.
    return providePacksListRepository(apiProvider.get());
  }

  public static PacksModule_ProvidePacksListRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new PacksModule_ProvidePacksListRepositoryFactory(apiProvider);
  }

  public static PacksListRepository providePacksListRepository(LorsavexGraphqlApi api) {
    // Throws NullPointerException if the module yields null, so injection sites never see null.
    return Preconditions.checkNotNullFromProvides(PacksModule.INSTANCE.providePacksListRepository(api));
  }
}
