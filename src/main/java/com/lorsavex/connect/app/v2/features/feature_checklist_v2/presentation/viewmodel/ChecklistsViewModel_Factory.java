/*
 * Builds ChecklistsViewModel instances for Dagger. The factory keeps two providers, one for the
 * checklist use cases and one for the hotel list use case. Each get pulls a value from both and
 * hands them to newInstance, which calls the view model constructor with the use cases first and
 * the hotel use case second.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel;

import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.use_case.ChecklistUseCases;
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.use_case.GetHotelListUseCase;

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
    "KotlinInternalInJava",
    "cast"
})
public final class ChecklistsViewModel_Factory implements Factory<ChecklistsViewModel> {
  // Supplies the first constructor argument; it is read on every get call.
  private final Provider<ChecklistUseCases> checklistUseCasesProvider;

  private final Provider<GetHotelListUseCase> getHotelsUseCaseProvider;

  public ChecklistsViewModel_Factory(Provider<ChecklistUseCases> checklistUseCasesProvider,
      Provider<GetHotelListUseCase> getHotelsUseCaseProvider) {
    this.checklistUseCasesProvider = checklistUseCasesProvider;
    this.getHotelsUseCaseProvider = getHotelsUseCaseProvider;
  }

  @Override
  public ChecklistsViewModel get() {
    // Both providers are queried on every call, so each get builds a new view model; whether the
    // use cases inside are shared depends on how those providers were bound.
    return newInstance(checklistUseCasesProvider.get(), getHotelsUseCaseProvider.get());
  }

  public static ChecklistsViewModel_Factory create(
      Provider<ChecklistUseCases> checklistUseCasesProvider,
      Provider<GetHotelListUseCase> getHotelsUseCaseProvider) {
    // Only wraps the two providers; no dependency is resolved until get is called.
    return new ChecklistsViewModel_Factory(checklistUseCasesProvider, getHotelsUseCaseProvider);
  }

  public static ChecklistsViewModel newInstance(ChecklistUseCases checklistUseCases,
      GetHotelListUseCase getHotelsUseCase) {
    // Builds the view model from dependencies already in hand and skips both providers. The
    // argument order must match the constructor.
    return new ChecklistsViewModel(checklistUseCases, getHotelsUseCase);
  }
}
