/*
 * Assembles ChatViewModel instances from six separately provided dependencies: a chat use-case
 * bundle, three draft-message use cases, a shared-preferences repository and a files repository.
 * Dagger obtains the factory through create or the constructor, and both only store the providers.
 * Nothing is resolved until get() runs. Each get() call resolves all six providers and passes the
 * results to newInstance, so every call returns a new view model and the factory keeps none.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel;

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository;
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.ChatUseCases;
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.GetDraftMessageUseCase;
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.RemoveDraftMessageUseCase;
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.SaveDraftMessageUseCase;
import com.lorsavex.connect.app.v2.features.feature_attachments.domain.repository.FilesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for ChatViewModel, holding one provider for each of its six dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  // Each provider field is final and set once in the constructor. None is checked for null, so a
  // null provider only fails when get() dereferences it.
  private final Provider<ChatUseCases> chatUseCasesProvider;

  private final Provider<GetDraftMessageUseCase> getDraftMessageUseCaseProvider;

  private final Provider<SaveDraftMessageUseCase> saveDraftMessageUseCaseProvider;

  private final Provider<RemoveDraftMessageUseCase> removeDraftMessageUseCaseProvider;

  private final Provider<SharedPreferencesRepository> preferencesRepositoryProvider;

  private final Provider<FilesRepository> filesRepositoryProvider;

  public ChatViewModel_Factory(Provider<ChatUseCases> chatUseCasesProvider,
      Provider<GetDraftMessageUseCase> getDraftMessageUseCaseProvider,
      Provider<SaveDraftMessageUseCase> saveDraftMessageUseCaseProvider,
      Provider<RemoveDraftMessageUseCase> removeDraftMessageUseCaseProvider,
      Provider<SharedPreferencesRepository> preferencesRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider) {
    this.chatUseCasesProvider = chatUseCasesProvider;
    this.getDraftMessageUseCaseProvider = getDraftMessageUseCaseProvider;
    this.saveDraftMessageUseCaseProvider = saveDraftMessageUseCaseProvider;
    this.removeDraftMessageUseCaseProvider = removeDraftMessageUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
  }

  @Override
  public ChatViewModel get() {
    // Java evaluates arguments left to right, so the providers are invoked in declaration order,
    // from the chat use cases first to the files repository last. If one of them throws, the later
    // ones are never called and no view model is built.
    return newInstance(chatUseCasesProvider.get(), getDraftMessageUseCaseProvider.get(), saveDraftMessageUseCaseProvider.get(), removeDraftMessageUseCaseProvider.get(), preferencesRepositoryProvider.get(), filesRepositoryProvider.get());
  }

  // Parameter order mirrors the constructor. All six types differ, so swapping two arguments
  // fails to compile rather than miswiring.
  public static ChatViewModel_Factory create(Provider<ChatUseCases> chatUseCasesProvider,
      Provider<GetDraftMessageUseCase> getDraftMessageUseCaseProvider,
      Provider<SaveDraftMessageUseCase> saveDraftMessageUseCaseProvider,
      Provider<RemoveDraftMessageUseCase> removeDraftMessageUseCaseProvider,
      Provider<SharedPreferencesRepository> preferencesRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider) {
    return new ChatViewModel_Factory(chatUseCasesProvider, getDraftMessageUseCaseProvider, saveDraftMessageUseCaseProvider, removeDraftMessageUseCaseProvider, preferencesRepositoryProvider, filesRepositoryProvider);
  }

  // Calls the ChatViewModel constructor directly with dependencies that are already resolved, so
  // callers holding all six objects can skip the providers. get() relies on this parameter order
  // matching the order of its own arguments.
  public static ChatViewModel newInstance(ChatUseCases chatUseCases,
      GetDraftMessageUseCase getDraftMessageUseCase,
      SaveDraftMessageUseCase saveDraftMessageUseCase,
      RemoveDraftMessageUseCase removeDraftMessageUseCase,
      SharedPreferencesRepository preferencesRepository,
      FilesRepository filesRepository) {
    return new ChatViewModel(chatUseCases, getDraftMessageUseCase, saveDraftMessageUseCase, removeDraftMessageUseCase, preferencesRepository, filesRepository);
  }
}
