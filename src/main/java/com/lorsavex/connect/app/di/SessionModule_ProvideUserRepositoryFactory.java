/*
 * Supplies a UserRepository, the type the LoadUserSessionUseCase factory takes, by passing a
 * LorsavexGraphqlApi from the stored provider to SessionModule.INSTANCE.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.core.session.app.domain.repository.UserRepository;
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
public final class SessionModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public SessionModule_ProvideUserRepositoryFactory(Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UserRepository get() {
    // The api is fetched before the module runs, so if the api provider fails, the module is never
    // called.
    return provideUserRepository(apiProvider.get());
  }

  public static SessionModule_ProvideUserRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new SessionModule_ProvideUserRepositoryFactory(apiProvider);
  }

  public static UserRepository provideUserRepository(LorsavexGraphqlApi api) {
    // Guarantees a non-null result by throwing NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideUserRepository(api));
  }
}
