/*
 * Builds ChatRepositoryImpl instances for Dagger's object graph. The factory keeps one provider
 * for the GraphQL API and one for the draft message DAO. Each get() call asks both providers for a
 * value and passes them, in that order, to the repository constructor, so this class itself never
 * caches a repository.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.data.repository;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v2.features.feature_chat.data.datasource.local.DraftMessageDao;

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
public final class ChatRepositoryImpl_Factory implements Factory<ChatRepositoryImpl> {
  private final Provider<LorsavexGraphqlApi> webServiceProvider;

  private final Provider<DraftMessageDao> draftMessageDaoProvider;

  public ChatRepositoryImpl_Factory(Provider<LorsavexGraphqlApi> webServiceProvider,
      Provider<DraftMessageDao> draftMessageDaoProvider) {
    this.webServiceProvider = webServiceProvider;
    this.draftMessageDaoProvider = draftMessageDaoProvider;
  }

  @Override
  public ChatRepositoryImpl get() {
    // Both dependencies are resolved again on every call, so each provider's scoping decides
    // whether the new repository shares its API client or DAO with other objects.
    return newInstance(webServiceProvider.get(), draftMessageDaoProvider.get());
  }

  public static ChatRepositoryImpl_Factory create(
      Provider<LorsavexGraphqlApi> webServiceProvider,
      Provider<DraftMessageDao> draftMessageDaoProvider) {
    return new ChatRepositoryImpl_Factory(webServiceProvider, draftMessageDaoProvider);
  }

  // Builds the repository from dependencies that are already resolved, without going through the
  // providers.
  public static ChatRepositoryImpl newInstance(LorsavexGraphqlApi webService,
      DraftMessageDao draftMessageDao) {
    return new ChatRepositoryImpl(webService, draftMessageDao);
  }
}
