/*
 * Assembles a ChatRepository from a LorsavexGraphqlApi and a DraftMessageDao. get() resolves both
 * providers and passes them to provideChatRepository, which calls ChatModule.INSTANCE and rejects
 * a null result. The ChatRepository it returns is the type the chat use cases factory takes.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v2.features.feature_chat.data.datasource.local.DraftMessageDao;
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChatModule_ProvideChatRepositoryFactory implements Factory<ChatRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  /**
   * The second dependency; its provider is read after the api provider on every get().
   */
  private final Provider<DraftMessageDao> draftMessageDaoProvider;

  public ChatModule_ProvideChatRepositoryFactory(Provider<LorsavexGraphqlApi> apiProvider,
      Provider<DraftMessageDao> draftMessageDaoProvider) {
    this.apiProvider = apiProvider;
    this.draftMessageDaoProvider = draftMessageDaoProvider;
  }

  /**
   * Java evaluates arguments left to right, so the api is obtained before the DAO. If the api
   * provider throws, the DAO provider is never called.
   */
  @Override
  public ChatRepository get() {
    return provideChatRepository(apiProvider.get(), draftMessageDaoProvider.get());
  }

  public static ChatModule_ProvideChatRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider, Provider<DraftMessageDao> draftMessageDaoProvider) {
    return new ChatModule_ProvideChatRepositoryFactory(apiProvider, draftMessageDaoProvider);
  }

  /**
   * Throws NullPointerException on a null module result.
   */
  public static ChatRepository provideChatRepository(LorsavexGraphqlApi api,
      DraftMessageDao draftMessageDao) {
    return Preconditions.checkNotNullFromProvides(ChatModule.INSTANCE.provideChatRepository(api, draftMessageDao));
  }
}
