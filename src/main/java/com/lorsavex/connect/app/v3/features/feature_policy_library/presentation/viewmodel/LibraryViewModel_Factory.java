/*
 * Builds LibraryViewModel from a GetLibraryFoldersUseCase and FilterUseCases. Two Providers are
 * stored at construction. Each get() resolves both and hands them to newInstance, which calls the
 * constructor with the folders use case first and the filters second.
 */
package com.lorsavex.connect.app.v3.features.feature_policy_library.presentation.viewmodel;

import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases;
import com.lorsavex.connect.app.v3.features.feature_policy_library.domain.usecase.GetLibraryFoldersUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
  /**
   * This is resolved on every get(), so whether view models share the folders use case depends on
   * that binding's scope, not on this factory.
   */
  private final Provider<GetLibraryFoldersUseCase> getLibraryFoldersUseCaseProvider;

  private final Provider<FilterUseCases> filterUseCasesProvider;

  public LibraryViewModel_Factory(
      Provider<GetLibraryFoldersUseCase> getLibraryFoldersUseCaseProvider,
      Provider<FilterUseCases> filterUseCasesProvider) {
    this.getLibraryFoldersUseCaseProvider = getLibraryFoldersUseCaseProvider;
    this.filterUseCasesProvider = filterUseCasesProvider;
  }

  @Override
  public LibraryViewModel get() {
    // A fresh LibraryViewModel comes back from every call; view model reuse across configuration
    // changes has to be handled by whatever owns this factory.
    return newInstance(getLibraryFoldersUseCaseProvider.get(), filterUseCasesProvider.get());
  }

  public static LibraryViewModel_Factory create(
      Provider<GetLibraryFoldersUseCase> getLibraryFoldersUseCaseProvider,
      Provider<FilterUseCases> filterUseCasesProvider) {
    return new LibraryViewModel_Factory(getLibraryFoldersUseCaseProvider, filterUseCasesProvider);
  }

  public static LibraryViewModel newInstance(
      GetLibraryFoldersUseCase getLibraryFoldersUseCase, FilterUseCases filterUseCases) {
    // This static path accepts already-built dependencies and skips the Providers entirely.
    return new LibraryViewModel(getLibraryFoldersUseCase, filterUseCases);
  }
}
