/*
 * Builds MoreViewModel instances for Dagger: each get call takes a MoreUseCases from the held
 * provider and passes it to newInstance, which runs the view model's constructor.
 */
package com.lorsavex.connect.app.v2.features.feature_more.presentation.viewmodel;

import com.lorsavex.connect.app.v2.features.feature_more.domain.use_case.MoreUseCases;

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
public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  // Asked again on every get, so whether view models share one MoreUseCases depends on that
  // provider's scoping.
  private final Provider<MoreUseCases> moreUseCasesProvider;

  public MoreViewModel_Factory(Provider<MoreUseCases> moreUseCasesProvider) {
    this.moreUseCasesProvider = moreUseCasesProvider;
  }

  @Override
  public MoreViewModel get() {
    return newInstance(moreUseCasesProvider.get());
  }

  public static MoreViewModel_Factory create(Provider<MoreUseCases> moreUseCasesProvider) {
    return new MoreViewModel_Factory(moreUseCasesProvider);
  }

  public static MoreViewModel newInstance(MoreUseCases moreUseCases) {
    return new MoreViewModel(moreUseCases);
  }
}
