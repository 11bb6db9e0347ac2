/*
 * Builds MomentManagementViewModel instances for Dagger: each get call takes a MomentsUseCases
 * from the held provider and passes it to newInstance, which runs the view model's constructor.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel;

import com.lorsavex.connect.app.v2.features.feature_moments.domain.use_case.MomentsUseCases;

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
    "rawtypes"
})
public final class MomentManagementViewModel_Factory implements Factory<MomentManagementViewModel> {
  // Asked again on every get, so whether view models share one MomentsUseCases depends on how that
  // provider is scoped.
  private final Provider<MomentsUseCases> momentsUseCasesProvider;

  public MomentManagementViewModel_Factory(Provider<MomentsUseCases> momentsUseCasesProvider) {
    this.momentsUseCasesProvider = momentsUseCasesProvider;
  }

  @Override
  public MomentManagementViewModel get() {
    return newInstance(momentsUseCasesProvider.get());
  }

  public static MomentManagementViewModel_Factory create(
      Provider<MomentsUseCases> momentsUseCasesProvider) {
    return new MomentManagementViewModel_Factory(momentsUseCasesProvider);
  }

  // Static so a caller that already holds a MomentsUseCases can build the view model without a
  // factory instance.
  public static MomentManagementViewModel newInstance(MomentsUseCases momentsUseCases) {
    return new MomentManagementViewModel(momentsUseCases);
  }
}
