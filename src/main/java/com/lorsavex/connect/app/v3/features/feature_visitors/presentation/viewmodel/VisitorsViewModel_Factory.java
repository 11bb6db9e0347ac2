/*
 * Builds VisitorsViewModel instances for Dagger from six stored providers, one for each use case
 * the view model's constructor takes. The constructor and create only keep the providers. Each get
 * call then asks every provider for a value and passes the six values to newInstance, which calls
 * the view model constructor. Whether repeated get calls share dependency objects depends on how
 * each provider is bound, not on this class.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.presentation.viewmodel;

import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases;
import com.lorsavex.connect.app.v3.features.feature_visitors.domain.usecase.CreateVisitorUseCase;
import com.lorsavex.connect.app.v3.features.feature_visitors.domain.usecase.DeleteVisitorUseCase;
import com.lorsavex.connect.app.v3.features.feature_visitors.domain.usecase.GetVisitorUseCase;
import com.lorsavex.connect.app.v3.features.feature_visitors.domain.usecase.GetVisitorsListUseCase;
import com.lorsavex.connect.app.v3.features.feature_visitors.domain.usecase.UpdateVisitorUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VisitorsViewModel_Factory implements Factory<VisitorsViewModel> {
  /**
   * Providers are kept instead of values so that dependencies are resolved only when get runs, not
   * when the factory is built.
   */
  private final Provider<GetVisitorsListUseCase> getVisitorsListUseCaseProvider;

  private final Provider<DeleteVisitorUseCase> deleteVisitorUseCaseProvider;

  private final Provider<GetVisitorUseCase> getVisitorUseCaseProvider;

  private final Provider<CreateVisitorUseCase> createVisitorUseCaseProvider;

  private final Provider<UpdateVisitorUseCase> updateVisitorUseCaseProvider;

  private final Provider<FilterUseCases> filterUseCasesProvider;

  /**
   * Stores the providers as given; nothing is checked for null here, so a missing provider only
   * fails later when get calls it.
   */
  public VisitorsViewModel_Factory(
      Provider<GetVisitorsListUseCase> getVisitorsListUseCaseProvider,
      Provider<DeleteVisitorUseCase> deleteVisitorUseCaseProvider,
      Provider<GetVisitorUseCase> getVisitorUseCaseProvider,
      Provider<CreateVisitorUseCase> createVisitorUseCaseProvider,
      Provider<UpdateVisitorUseCase> updateVisitorUseCaseProvider,
      Provider<FilterUseCases> filterUseCasesProvider) {
    this.getVisitorsListUseCaseProvider = getVisitorsListUseCaseProvider;
    this.deleteVisitorUseCaseProvider = deleteVisitorUseCaseProvider;
    this.getVisitorUseCaseProvider = getVisitorUseCaseProvider;
    this.createVisitorUseCaseProvider = createVisitorUseCaseProvider;
    this.updateVisitorUseCaseProvider = updateVisitorUseCaseProvider;
    this.filterUseCasesProvider = filterUseCasesProvider;
  }

  @Override
  public VisitorsViewModel get() {
    // Arguments are evaluated left to right, so the list use case is requested first and the
    // filter use cases last. The argument order must match the parameter order of the
    // VisitorsViewModel constructor.
    return newInstance(getVisitorsListUseCaseProvider.get(), deleteVisitorUseCaseProvider.get(), getVisitorUseCaseProvider.get(), createVisitorUseCaseProvider.get(), updateVisitorUseCaseProvider.get(), filterUseCasesProvider.get());
  }

  /**
   * Static equivalent of the constructor that keeps no cache, so each call returns a separate
   * factory.
   */
  public static VisitorsViewModel_Factory create(
      Provider<GetVisitorsListUseCase> getVisitorsListUseCaseProvider,
      Provider<DeleteVisitorUseCase> deleteVisitorUseCaseProvider,
      Provider<GetVisitorUseCase> getVisitorUseCaseProvider,
      Provider<CreateVisitorUseCase> createVisitorUseCaseProvider,
      Provider<UpdateVisitorUseCase> updateVisitorUseCaseProvider,
      Provider<FilterUseCases> filterUseCasesProvider) {
    return new VisitorsViewModel_Factory(getVisitorsListUseCaseProvider, deleteVisitorUseCaseProvider, getVisitorUseCaseProvider, createVisitorUseCaseProvider, updateVisitorUseCaseProvider, filterUseCasesProvider);
  }

  /**
   * Lets a caller that already holds the six use cases build the view model directly without
   * providers.
   */
  public static VisitorsViewModel newInstance(GetVisitorsListUseCase getVisitorsListUseCase,
      DeleteVisitorUseCase deleteVisitorUseCase, GetVisitorUseCase getVisitorUseCase,
      CreateVisitorUseCase createVisitorUseCase, UpdateVisitorUseCase updateVisitorUseCase,
      FilterUseCases filterUseCases) {
    return new VisitorsViewModel(getVisitorsListUseCase, deleteVisitorUseCase, getVisitorUseCase, createVisitorUseCase, updateVisitorUseCase, filterUseCases);
  }
}
