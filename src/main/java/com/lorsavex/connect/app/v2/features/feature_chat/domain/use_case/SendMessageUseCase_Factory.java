/*
 * Builds SendMessageUseCase objects for Dagger from a single ChatRepository provider. The provider
 * is stored once when the factory is constructed. Each get() call pulls a repository from it and
 * passes that repository to newInstance, so every call yields a new use case.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case;

import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository;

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
    "KotlinInternalInJava"
})
public final class SendMessageUseCase_Factory implements Factory<SendMessageUseCase> {
  private final Provider<ChatRepository> repositoryProvider;

  public SendMessageUseCase_Factory(Provider<ChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendMessageUseCase get() {
    // The repository is fetched on every call, so whether separate use cases share one repository
    // depends on how the supplied provider scopes it.
    return newInstance(repositoryProvider.get());
  }

  public static SendMessageUseCase_Factory create(Provider<ChatRepository> repositoryProvider) {
    return new SendMessageUseCase_Factory(repositoryProvider);
  }

  public static SendMessageUseCase newInstance(ChatRepository repository) {
    return new SendMessageUseCase(repository);
  }
}
