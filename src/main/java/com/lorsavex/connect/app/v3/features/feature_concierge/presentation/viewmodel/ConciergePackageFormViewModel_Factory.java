/*
 * Supplies ConciergePackageFormViewModel with three concierge use cases, one for loading package
 * details, one for saving and one for updating a package. Dagger passes three providers to
 * create() or the constructor; get() resolves each in turn and forwards the objects to
 * newInstance, the only call to the view model's constructor here. Nothing is cached, so each
 * get() returns a new view model. Every signature in the class keeps the order details, save,
 * update.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.viewmodel;

import com.lorsavex.connect.app.v3.features.feature_concierge.domain.usecase.GetConciergePackageDetailsUseCase;
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.usecase.SaveConciergePackageUseCase;
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.usecase.UpdateConciergePackageUseCase;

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
public final class ConciergePackageFormViewModel_Factory implements Factory<ConciergePackageFormViewModel> {
  // The three providers are final fields set only by the constructor; because the save and update
  // use cases are distinct types, passing them in swapped order would not compile.
  private final Provider<GetConciergePackageDetailsUseCase> getConciergePackageDetailsUseCaseProvider;

  private final Provider<SaveConciergePackageUseCase> saveConciergePackageUseCaseProvider;

  private final Provider<UpdateConciergePackageUseCase> updateConciergePackageUseCaseProvider;

  public ConciergePackageFormViewModel_Factory(
      Provider<GetConciergePackageDetailsUseCase> getConciergePackageDetailsUseCaseProvider,
      Provider<SaveConciergePackageUseCase> saveConciergePackageUseCaseProvider,
      Provider<UpdateConciergePackageUseCase> updateConciergePackageUseCaseProvider) {
    this.getConciergePackageDetailsUseCaseProvider = getConciergePackageDetailsUseCaseProvider;
    this.saveConciergePackageUseCaseProvider = saveConciergePackageUseCaseProvider;
    this.updateConciergePackageUseCaseProvider = updateConciergePackageUseCaseProvider;
  }

  @Override
  public ConciergePackageFormViewModel get() {
    // Arguments are evaluated left to right, details then save then update; an exception from one
    // provider stops the later ones from being queried.
    return newInstance(getConciergePackageDetailsUseCaseProvider.get(), saveConciergePackageUseCaseProvider.get(), updateConciergePackageUseCaseProvider.get());
  }

  public static ConciergePackageFormViewModel_Factory create(
      Provider<GetConciergePackageDetailsUseCase> getConciergePackageDetailsUseCaseProvider,
      Provider<SaveConciergePackageUseCase> saveConciergePackageUseCaseProvider,
      Provider<UpdateConciergePackageUseCase> updateConciergePackageUseCaseProvider) {
    return new ConciergePackageFormViewModel_Factory(getConciergePackageDetailsUseCaseProvider, saveConciergePackageUseCaseProvider, updateConciergePackageUseCaseProvider);
  }

  // Lets code that already holds all three use cases build the view model without going through
  // providers.
  public static ConciergePackageFormViewModel newInstance(
      GetConciergePackageDetailsUseCase getConciergePackageDetailsUseCase,
      SaveConciergePackageUseCase saveConciergePackageUseCase,
      UpdateConciergePackageUseCase updateConciergePackageUseCase) {
    return new ConciergePackageFormViewModel(getConciergePackageDetailsUseCase, saveConciergePackageUseCase, updateConciergePackageUseCase);
  }
}
