/*
 * Builds ModalNfcOfflineViewModel objects from six providers. These supply shared preferences,
 * checklist use cases, and use cases for reading offline NFC reads, removing one read, removing
 * all reads and finding tags. The constructor stores the providers, and get() draws one value from
 * each in constructor-argument order. It passes those values to newInstance, which invokes the
 * view model's constructor. create wraps the providers without resolving them, and no view model
 * is cached between calls.
 */
package com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.viewmodel;

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository;
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.use_case.ChecklistUseCases;
import com.lorsavex.connect.app.v2.features.feature_splash.domain.GetNfcOfflineReadsUseCase;
import com.lorsavex.connect.app.v2.features.feature_splash.domain.RemoveAllNfcOfflineReadsUseCase;
import com.lorsavex.connect.app.v2.features.feature_splash.domain.RemoveNfcOfflineReadUseCase;
import com.lorsavex.connect.app.v3.features.feature_nfc_offline.domain.usecase.FindTagsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModalNfcOfflineViewModel_Factory implements Factory<ModalNfcOfflineViewModel> {
  /**
   * All six provider fields are final and assigned once in the constructor, and none is checked
   * for null here.
   */
  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  private final Provider<ChecklistUseCases> checklistUseCasesProvider;

  private final Provider<GetNfcOfflineReadsUseCase> getNfcOfflineReadsUseCaseProvider;

  /**
   * Supplies the RemoveNfcOfflineReadUseCase, which is passed as the fourth constructor argument.
   */
  private final Provider<RemoveNfcOfflineReadUseCase> removeNfcOfflineTagUseCaseProvider;

  private final Provider<RemoveAllNfcOfflineReadsUseCase> removeAllNfcOfflineReadsUseCaseProvider;

  private final Provider<FindTagsUseCase> findTagsUseCaseProvider;

  public ModalNfcOfflineViewModel_Factory(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider,
      Provider<ChecklistUseCases> checklistUseCasesProvider,
      Provider<GetNfcOfflineReadsUseCase> getNfcOfflineReadsUseCaseProvider,
      Provider<RemoveNfcOfflineReadUseCase> removeNfcOfflineTagUseCaseProvider,
      Provider<RemoveAllNfcOfflineReadsUseCase> removeAllNfcOfflineReadsUseCaseProvider,
      Provider<FindTagsUseCase> findTagsUseCaseProvider) {
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
    this.checklistUseCasesProvider = checklistUseCasesProvider;
    this.getNfcOfflineReadsUseCaseProvider = getNfcOfflineReadsUseCaseProvider;
    this.removeNfcOfflineTagUseCaseProvider = removeNfcOfflineTagUseCaseProvider;
    this.removeAllNfcOfflineReadsUseCaseProvider = removeAllNfcOfflineReadsUseCaseProvider;
    this.findTagsUseCaseProvider = findTagsUseCaseProvider;
  }

  @Override
  public ModalNfcOfflineViewModel get() {
    // Resolves every provider on each call, in the order of newInstance's parameters. Whether two
    // view models share a dependency instance therefore depends on how each provider is scoped.
    return newInstance(sharedPreferencesRepositoryProvider.get(), checklistUseCasesProvider.get(), getNfcOfflineReadsUseCaseProvider.get(), removeNfcOfflineTagUseCaseProvider.get(), removeAllNfcOfflineReadsUseCaseProvider.get(), findTagsUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same six providers in the same order; no
   * provider is resolved until get() runs.
   */
  public static ModalNfcOfflineViewModel_Factory create(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider,
      Provider<ChecklistUseCases> checklistUseCasesProvider,
      Provider<GetNfcOfflineReadsUseCase> getNfcOfflineReadsUseCaseProvider,
      Provider<RemoveNfcOfflineReadUseCase> removeNfcOfflineTagUseCaseProvider,
      Provider<RemoveAllNfcOfflineReadsUseCase> removeAllNfcOfflineReadsUseCaseProvider,
      Provider<FindTagsUseCase> findTagsUseCaseProvider) {
    return new ModalNfcOfflineViewModel_Factory(sharedPreferencesRepositoryProvider, checklistUseCasesProvider, getNfcOfflineReadsUseCaseProvider, removeNfcOfflineTagUseCaseProvider, removeAllNfcOfflineReadsUseCaseProvider, findTagsUseCaseProvider);
  }

  /**
   * Builds the view model from dependencies the caller already holds, bypassing the providers;
   * get() also goes through this method.
   */
  public static ModalNfcOfflineViewModel newInstance(
      SharedPreferencesRepository sharedPreferencesRepository,
      ChecklistUseCases checklistUseCases, GetNfcOfflineReadsUseCase getNfcOfflineReadsUseCase,
      RemoveNfcOfflineReadUseCase removeNfcOfflineTagUseCase,
      RemoveAllNfcOfflineReadsUseCase removeAllNfcOfflineReadsUseCase,
      FindTagsUseCase findTagsUseCase) {
    // Passes the six arguments straight to the constructor in the order received.
    return new ModalNfcOfflineViewModel(sharedPreferencesRepository, checklistUseCases, getNfcOfflineReadsUseCase, removeNfcOfflineTagUseCase, removeAllNfcOfflineReadsUseCase, findTagsUseCase);
  }
}
