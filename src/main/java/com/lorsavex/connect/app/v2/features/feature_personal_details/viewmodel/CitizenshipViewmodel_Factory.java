/*
 * Builds CitizenshipViewmodel for a Dagger graph. The factory stores a provider of
 * GetCitizenshipListUseCase. Each get() asks that provider for a use case and passes it to
 * newInstance, which calls the view-model constructor, so no instance is reused between calls.
 */
package com.lorsavex.connect.app.v2.features.feature_personal_details.viewmodel;

import com.lorsavex.connect.app.v2.features.feature_personal_details.domain.usecase.GetCitizenshipListUseCase;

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
public final class CitizenshipViewmodel_Factory implements Factory<CitizenshipViewmodel> {
  // Kept as a provider so the use case is resolved on each get(), not when the factory is created.
  private final Provider<GetCitizenshipListUseCase> getCitizenshipListUseCaseProvider;

  @Override
  public CitizenshipViewmodel get() {
    return newInstance(getCitizenshipListUseCaseProvider.get());
  }

  // The provider is stored without a null check. A null one surfaces only at get() as a
  // NullPointerException.
  public CitizenshipViewmodel_Factory(
      Provider<GetCitizenshipListUseCase> getCitizenshipListUseCaseProvider) {
    this.getCitizenshipListUseCaseProvider = getCitizenshipListUseCaseProvider;
  }

  public static CitizenshipViewmodel_Factory create(
      Provider<GetCitizenshipListUseCase> getCitizenshipListUseCaseProvider) {
    return new CitizenshipViewmodel_Factory(getCitizenshipListUseCaseProvider);
  }

  public static CitizenshipViewmodel newInstance(
      GetCitizenshipListUseCase getCitizenshipListUseCase) {
    return new CitizenshipViewmodel(getCitizenshipListUseCase);
  }
}
