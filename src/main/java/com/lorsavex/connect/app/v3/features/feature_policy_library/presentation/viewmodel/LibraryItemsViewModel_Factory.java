/*
 * Assembles LibraryItemsViewModel from three dependencies: a files-listing use case, a single-file
 * use case and FilterUseCases. The factory keeps one Provider per dependency. On each get() it
 * resolves all three and passes them to newInstance, which calls the view model constructor with
 * them in that same order.
 */
package com.lorsavex.connect.app.v3.features.feature_policy_library.presentation.viewmodel;

import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases;
import com.lorsavex.connect.app.v3.features.feature_policy_library.domain.usecase.GetFileUseCase;
import com.lorsavex.connect.app.v3.features.feature_policy_library.domain.usecase.GetLibraryFilesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LibraryItemsViewModel_Factory implements Factory<LibraryItemsViewModel> {
  /**
   * Providers are held rather than values, so each get() resolves dependencies according to their
   * own bindings' scope instead of reusing ones captured when the factory was built.
   */
  private final Provider<GetLibraryFilesUseCase> getFilesUseCaseProvider;

  private final Provider<GetFileUseCase> getFileUseCaseProvider;

  private final Provider<FilterUseCases> filterUseCasesProvider;

  public LibraryItemsViewModel_Factory(Provider<GetLibraryFilesUseCase> getFilesUseCaseProvider,
      Provider<GetFileUseCase> getFileUseCaseProvider,
      Provider<FilterUseCases> filterUseCasesProvider) {
    this.getFilesUseCaseProvider = getFilesUseCaseProvider;
    this.getFileUseCaseProvider = getFileUseCaseProvider;
    this.filterUseCasesProvider = filterUseCasesProvider;
  }

  @Override
  public LibraryItemsViewModel get() {
    // The argument order must match newInstance's parameters: files use case, then file use case,
    // then filters. Each provider is asked exactly once per view model created.
    return newInstance(getFilesUseCaseProvider.get(), getFileUseCaseProvider.get(), filterUseCasesProvider.get());
  }

  public static LibraryItemsViewModel_Factory create(
      Provider<GetLibraryFilesUseCase> getFilesUseCaseProvider,
      Provider<GetFileUseCase> getFileUseCaseProvider,
      Provider<FilterUseCases> filterUseCasesProvider) {
    return new LibraryItemsViewModel_Factory(getFilesUseCaseProvider, getFileUseCaseProvider, filterUseCasesProvider);
  }

  public static LibraryItemsViewModel newInstance(GetLibraryFilesUseCase getFilesUseCase,
      GetFileUseCase getFileUseCase, FilterUseCases filterUseCases) {
    return new LibraryItemsViewModel(getFilesUseCase, getFileUseCase, filterUseCases);
  }
}
