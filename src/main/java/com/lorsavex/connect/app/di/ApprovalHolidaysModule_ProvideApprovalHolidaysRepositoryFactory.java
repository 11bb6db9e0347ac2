/*
 * Yields an ApprovalHolidaysRepository from a LorsavexGraphqlApi. Each get() fetches the api from
 * the stored provider and passes it to the static provideApprovalHolidaysRepository, which calls
 * ApprovalHolidaysModule.INSTANCE and rejects a null result.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.repository.ApprovalHolidaysRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApprovalHolidaysModule_ProvideApprovalHolidaysRepositoryFactory implements Factory<ApprovalHolidaysRepository> {
  /**
   * Kept as a provider rather than an api object, so the api is fetched only when get() runs, and
   * again on each call.
   */
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public ApprovalHolidaysModule_ProvideApprovalHolidaysRepositoryFactory(
      Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ApprovalHolidaysRepository get() {
    return provideApprovalHolidaysRepository(apiProvider.get());
  }

  /**
   * Returns a new factory each time; nothing is shared between instances.
   */
  public static ApprovalHolidaysModule_ProvideApprovalHolidaysRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new ApprovalHolidaysModule_ProvideApprovalHolidaysRepositoryFactory(apiProvider);
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static ApprovalHolidaysRepository provideApprovalHolidaysRepository(
      LorsavexGraphqlApi api) {
    return Preconditions.checkNotNullFromProvides(ApprovalHolidaysModule.INSTANCE.provideApprovalHolidaysRepository(api));
  }
}
