/*
 * Builds LostAndFoundViewModel objects for dependency injection from six providers, one for each
 * constructor argument. An instance holds the providers, and each call to get() draws one value
 * from each of them. It then hands those values to newInstance, which calls the view model's
 * constructor directly. create only wraps the providers in a new factory, so nothing is resolved
 * until get() runs, and no view model is cached here.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel;

import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases;
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.usecase.ChangeItemStatusUseCase;
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.usecase.CreateLostItemUseCase;
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.usecase.GetHotelsUseCase;
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.usecase.GetLostItemUseCase;
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.usecase.GetLostItemsListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LostAndFoundViewModel_Factory implements Factory<LostAndFoundViewModel> {
  /**
   * Each provider field is final and set once in the constructor, and their order matches the view
   * model's constructor parameters.
   */
  private final Provider<GetLostItemsListUseCase> getLostItemsListProvider;

  private final Provider<GetLostItemUseCase> getLostItemProvider;

  private final Provider<ChangeItemStatusUseCase> changeItemStatusProvider;

  private final Provider<GetHotelsUseCase> getHotelsUseCaseProvider;

  private final Provider<CreateLostItemUseCase> createLostItemUseCaseProvider;

  private final Provider<FilterUseCases> filterUseCasesProvider;

  public LostAndFoundViewModel_Factory(
      Provider<GetLostItemsListUseCase> getLostItemsListProvider,
      Provider<GetLostItemUseCase> getLostItemProvider,
      Provider<ChangeItemStatusUseCase> changeItemStatusProvider,
      Provider<GetHotelsUseCase> getHotelsUseCaseProvider,
      Provider<CreateLostItemUseCase> createLostItemUseCaseProvider,
      Provider<FilterUseCases> filterUseCasesProvider) {
    this.getLostItemsListProvider = getLostItemsListProvider;
    this.getLostItemProvider = getLostItemProvider;
    this.changeItemStatusProvider = changeItemStatusProvider;
    this.getHotelsUseCaseProvider = getHotelsUseCaseProvider;
    this.createLostItemUseCaseProvider = createLostItemUseCaseProvider;
    this.filterUseCasesProvider = filterUseCasesProvider;
  }

  @Override
  public LostAndFoundViewModel get() {
    // Each call asks every provider again, so whether two view models share a use case depends on
    // each provider's own scoping. The values are drawn in constructor-argument order, from the
    // list use case first to the filter use cases last.
    return newInstance(getLostItemsListProvider.get(), getLostItemProvider.get(), changeItemStatusProvider.get(), getHotelsUseCaseProvider.get(), createLostItemUseCaseProvider.get(), filterUseCasesProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same six providers in the same order and
   * performs no checks on them.
   */
  public static LostAndFoundViewModel_Factory create(
      Provider<GetLostItemsListUseCase> getLostItemsListProvider,
      Provider<GetLostItemUseCase> getLostItemProvider,
      Provider<ChangeItemStatusUseCase> changeItemStatusProvider,
      Provider<GetHotelsUseCase> getHotelsUseCaseProvider,
      Provider<CreateLostItemUseCase> createLostItemUseCaseProvider,
      Provider<FilterUseCases> filterUseCasesProvider) {
    return new LostAndFoundViewModel_Factory(getLostItemsListProvider, getLostItemProvider, changeItemStatusProvider, getHotelsUseCaseProvider, createLostItemUseCaseProvider, filterUseCasesProvider);
  }

  /**
   * Lets callers that already hold the six dependencies build the view model without providers;
   * get() also goes through here.
   */
  public static LostAndFoundViewModel newInstance(GetLostItemsListUseCase getLostItemsList,
      GetLostItemUseCase getLostItem, ChangeItemStatusUseCase changeItemStatus,
      GetHotelsUseCase getHotelsUseCase, CreateLostItemUseCase createLostItemUseCase,
      FilterUseCases filterUseCases) {
    return new LostAndFoundViewModel(getLostItemsList, getLostItem, changeItemStatus, getHotelsUseCase, createLostItemUseCase, filterUseCases);
  }
}
