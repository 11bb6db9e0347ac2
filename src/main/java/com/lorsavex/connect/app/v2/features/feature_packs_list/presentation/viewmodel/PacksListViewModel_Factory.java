/*
 * Builds PacksListViewModel instances for a Dagger graph from six use-case providers. The
 * constructor, or the static create method, only stores the providers. Each get() call pulls one
 * value from every provider and hands them to newInstance, which calls the view-model constructor.
 * No view model is cached here, so every get() yields a new one. Whether the use cases themselves
 * are new or shared depends on how each provider is bound, not on this class. Callers that already
 * hold the use cases can call newInstance directly and skip the providers.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.viewmodel;

import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.usecase.GetCheckinsListUseCase;
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.usecase.GetPacksListFilterCategoriesUseCase;
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.usecase.GetPacksListFilterCheckinStatusesUseCase;
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.usecase.GetPacksListFilterFeedbackUseCase;
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.usecase.GetPacksListFilterStatusesUseCase;
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.usecase.GetPacksListUseCase;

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
public final class PacksListViewModel_Factory implements Factory<PacksListViewModel> {
  // Providers are held rather than use cases, so each use case is resolved at get() time, not when
  // the factory is built.
  private final Provider<GetPacksListUseCase> getPacksListUseCaseProvider;

  private final Provider<GetCheckinsListUseCase> getCheckinsListUseCaseProvider;

  private final Provider<GetPacksListFilterCategoriesUseCase> getPacksListFilterCategoriesUseCaseProvider;

  private final Provider<GetPacksListFilterStatusesUseCase> getPacksListFilterStatusesUseCaseProvider;

  private final Provider<GetPacksListFilterFeedbackUseCase> getPacksListFilterFeedbackUseCaseProvider;

  private final Provider<GetPacksListFilterCheckinStatusesUseCase> getPacksListFilterCheckinStatusesUseCaseProvider;

  @Override
  public PacksListViewModel get() {
    // The providers are read in the same order as the PacksListViewModel constructor's parameters.
    // Each of the six has its own type, so a mismatch fails to compile rather than swapping
    // arguments.
    return newInstance(getPacksListUseCaseProvider.get(), getCheckinsListUseCaseProvider.get(), getPacksListFilterCategoriesUseCaseProvider.get(), getPacksListFilterStatusesUseCaseProvider.get(), getPacksListFilterFeedbackUseCaseProvider.get(), getPacksListFilterCheckinStatusesUseCaseProvider.get());
  }

  // No provider is null-checked here. A null provider fails only later, with a
  // NullPointerException when get() calls it.
  public PacksListViewModel_Factory(Provider<GetPacksListUseCase> getPacksListUseCaseProvider,
      Provider<GetCheckinsListUseCase> getCheckinsListUseCaseProvider,
      Provider<GetPacksListFilterCategoriesUseCase> getPacksListFilterCategoriesUseCaseProvider,
      Provider<GetPacksListFilterStatusesUseCase> getPacksListFilterStatusesUseCaseProvider,
      Provider<GetPacksListFilterFeedbackUseCase> getPacksListFilterFeedbackUseCaseProvider,
      Provider<GetPacksListFilterCheckinStatusesUseCase> getPacksListFilterCheckinStatusesUseCaseProvider) {
    this.getPacksListUseCaseProvider = getPacksListUseCaseProvider;
    this.getCheckinsListUseCaseProvider = getCheckinsListUseCaseProvider;
    this.getPacksListFilterCategoriesUseCaseProvider = getPacksListFilterCategoriesUseCaseProvider;
    this.getPacksListFilterStatusesUseCaseProvider = getPacksListFilterStatusesUseCaseProvider;
    this.getPacksListFilterFeedbackUseCaseProvider = getPacksListFilterFeedbackUseCaseProvider;
    this.getPacksListFilterCheckinStatusesUseCaseProvider = getPacksListFilterCheckinStatusesUseCaseProvider;
  }

  // Static counterpart of the constructor that takes the same six providers. It returns a new
  // factory on every call.
  public static PacksListViewModel_Factory create(
      Provider<GetPacksListUseCase> getPacksListUseCaseProvider,
      Provider<GetCheckinsListUseCase> getCheckinsListUseCaseProvider,
      Provider<GetPacksListFilterCategoriesUseCase> getPacksListFilterCategoriesUseCaseProvider,
      Provider<GetPacksListFilterStatusesUseCase> getPacksListFilterStatusesUseCaseProvider,
      Provider<GetPacksListFilterFeedbackUseCase> getPacksListFilterFeedbackUseCaseProvider,
      Provider<GetPacksListFilterCheckinStatusesUseCase> getPacksListFilterCheckinStatusesUseCaseProvider) {
    return new PacksListViewModel_Factory(getPacksListUseCaseProvider, getCheckinsListUseCaseProvider, getPacksListFilterCategoriesUseCaseProvider, getPacksListFilterStatusesUseCaseProvider, getPacksListFilterFeedbackUseCaseProvider, getPacksListFilterCheckinStatusesUseCaseProvider);
  }

  // Builds the view model straight from ready use cases, with no providers involved. get() depends
  // on it, so its parameter list must stay in step with the view-model constructor.
  public static PacksListViewModel newInstance(GetPacksListUseCase getPacksListUseCase,
      GetCheckinsListUseCase getCheckinsListUseCase,
      GetPacksListFilterCategoriesUseCase getPacksListFilterCategoriesUseCase,
      GetPacksListFilterStatusesUseCase getPacksListFilterStatusesUseCase,
      GetPacksListFilterFeedbackUseCase getPacksListFilterFeedbackUseCase,
      GetPacksListFilterCheckinStatusesUseCase getPacksListFilterCheckinStatusesUseCase) {
    return new PacksListViewModel(getPacksListUseCase, getCheckinsListUseCase, getPacksListFilterCategoriesUseCase, getPacksListFilterStatusesUseCase, getPacksListFilterFeedbackUseCase, getPacksListFilterCheckinStatusesUseCase);
  }
}
