/*
 * Derives ChatUseCases from a ChatRepository, the type the chat repository factory produces. get()
 * reads the repository provider, and provideChatUseCases calls ChatModule.INSTANCE with it,
 * rejecting a null result.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository;
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.ChatUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChatModule_ProvideChatUseCasesFactory implements Factory<ChatUseCases> {
  private final Provider<ChatRepository> repositoryProvider;

  public ChatModule_ProvideChatUseCasesFactory(Provider<ChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call resolves the repository and calls the module again; this class caches nothing.
   */
  @Override
  public ChatUseCases get() {
    return provideChatUseCases(repositoryProvider.get());
  }

  public static ChatModule_ProvideChatUseCasesFactory create(
      Provider<ChatRepository> repositoryProvider) {
    return new ChatModule_ProvideChatUseCasesFactory(repositoryProvider);
  }

  /**
   * A null from ChatModule raises NullPointerException here rather than later where the use cases
   * are used.
   */
  public static ChatUseCases provideChatUseCases(ChatRepository repository) {
    return Preconditions.checkNotNullFromProvides(ChatModule.INSTANCE.provideChatUseCases(repository));
  }
}
