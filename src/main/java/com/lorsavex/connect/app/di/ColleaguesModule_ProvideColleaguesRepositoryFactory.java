/*
 * Provides a ColleaguesRepository by taking a LorsavexGraphqlApi from its provider and passing it
 * to ColleaguesModule.INSTANCE.provideColleaguesRepository, with null results refused.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.domain.repository.ColleaguesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A provider-method equivalent of the {@link ColleaguesModule#provideColleaguesRepository(com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi)} method.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ColleaguesModule_ProvideColleaguesRepositoryFactory implements Factory<ColleaguesRepository> {
  /**
   * Resolved on each get(); this factory keeps no repository, so reuse depends on the provider and
   * the module.
   */
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public ColleaguesModule_ProvideColleaguesRepositoryFactory(
      Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ColleaguesRepository get() {
    // Goes through the static method below so the null check runs on this path as well.
    return provideColleaguesRepository(apiProvider.get());
  }

  public static ColleaguesModule_ProvideColleaguesRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    // Creates a new factory on every call.
    return new ColleaguesModule_ProvideColleaguesRepositoryFactory(apiProvider);
  }

  public static ColleaguesRepository provideColleaguesRepository(LorsavexGraphqlApi api) {
    // The api argument passes through unchecked; only the module's result is tested, throwing on
    // null.
    return Preconditions.checkNotNullFromProvides(ColleaguesModule.INSTANCE.provideColleaguesRepository(api));
  }
}
