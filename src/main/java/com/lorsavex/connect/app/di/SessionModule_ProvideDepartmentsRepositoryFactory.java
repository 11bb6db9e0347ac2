/*
 * Creates a DepartmentsRepository for the session code by handing a LorsavexGraphqlApi to
 * SessionModule.INSTANCE. The api comes from the stored provider when get() runs. The static
 * method can also be called directly when an api is already at hand.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.core.session.app.domain.repository.DepartmentsRepository;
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
public final class SessionModule_ProvideDepartmentsRepositoryFactory implements Factory<DepartmentsRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public SessionModule_ProvideDepartmentsRepositoryFactory(
      Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DepartmentsRepository get() {
    // Any exception from the api provider or from the module reaches the caller unchanged.
    return provideDepartmentsRepository(apiProvider.get());
  }

  public static SessionModule_ProvideDepartmentsRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new SessionModule_ProvideDepartmentsRepositoryFactory(apiProvider);
  }

  public static DepartmentsRepository provideDepartmentsRepository(LorsavexGraphqlApi api) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideDepartmentsRepository(api));
  }
}
