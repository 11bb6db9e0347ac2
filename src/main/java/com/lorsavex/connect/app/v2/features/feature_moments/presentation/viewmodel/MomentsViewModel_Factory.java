/*
 * Builds MomentsViewModel instances for Dagger: each get call takes a MomentsUseCases from the
 * held provider and passes it to newInstance, which runs the view model's constructor.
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
public final class MomentsViewModel_Factory implements Factory<MomentsViewModel> {
  // Asked again on every get, so whether view models share one MomentsUseCases depends on how that
  // provider is scoped.
  private final Provider<MomentsUseCases> momentsUseCasesProvider;

  public MomentsViewModel_Factory(Provider<MomentsUseCases> momentsUseCasesProvider) {
    this.momentsUseCasesProvider = momentsUseCasesProvider;
  }

  @Override
  public MomentsViewModel get() {
    return newInstance(momentsUseCasesProvider.get());
  }

  public static MomentsViewModel_Factory create(Provider<MomentsUseCases> momentsUseCasesProvider) {
    return new MomentsViewModel_Factory(momentsUseCasesProvider);
  }

  // Static so a caller holding a MomentsUseCases can build the view model directly.
  public static MomentsViewModel newInstance(MomentsUseCases momentsUseCases) {
    return new MomentsViewModel(momentsUseCases);
  }
}
