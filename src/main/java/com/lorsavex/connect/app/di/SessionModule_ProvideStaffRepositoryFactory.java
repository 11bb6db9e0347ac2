/*
 * Builds a StaffRepository from a LorsavexGraphqlApi through SessionModule.INSTANCE. get() fetches
 * the api and delegates to the static method, which also serves callers that already hold an api.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.core.session.app.domain.repository.StaffRepository;
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SessionModule_ProvideStaffRepositoryFactory implements Factory<StaffRepository> {
  /**
   * The constructor only stores this provider; it is not called until get() runs.
   */
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public SessionModule_ProvideStaffRepositoryFactory(Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public StaffRepository get() {
    return provideStaffRepository(apiProvider.get());
  }

  public static SessionModule_ProvideStaffRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new SessionModule_ProvideStaffRepositoryFactory(apiProvider);
  }

  public static StaffRepository provideStaffRepository(LorsavexGraphqlApi api) {
    // If the module returns null this throws NullPointerException, so callers can rely on a
    // non-null repository.
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideStaffRepository(api));
  }
}
