/*
 * Supplies UpdateRoomStatusUseCase instances to Dagger from one ChatRepository provider held in a
 * final field. get() asks that provider for a repository and hands it to newInstance, which calls
 * the constructor directly. No instance is cached here, so repeated get() calls create distinct
 * objects.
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
public final class UpdateRoomStatusUseCase_Factory implements Factory<UpdateRoomStatusUseCase> {
  private final Provider<ChatRepository> repositoryProvider;

  public UpdateRoomStatusUseCase_Factory(Provider<ChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateRoomStatusUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateRoomStatusUseCase_Factory create(
      Provider<ChatRepository> repositoryProvider) {
    return new UpdateRoomStatusUseCase_Factory(repositoryProvider);
  }

  // Lets callers that already hold a repository build the use case without going through a
  // provider.
  public static UpdateRoomStatusUseCase newInstance(ChatRepository repository) {
    return new UpdateRoomStatusUseCase(repository);
  }
}
