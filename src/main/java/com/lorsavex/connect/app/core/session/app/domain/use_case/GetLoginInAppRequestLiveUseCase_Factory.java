/*
 * Builds GetLoginInAppRequestLiveUseCase around a UserRepository. The factory holds a provider
 * instead of a repository, so the repository is resolved only when get runs. get then passes the
 * result to newInstance, which constructs a new use case each time. Whether separate use cases
 * share one repository depends entirely on the provider given to create or the constructor.
 */
package com.lorsavex.connect.app.core.session.app.domain.use_case;

import com.lorsavex.connect.app.core.session.app.domain.repository.UserRepository;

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
public final class GetLoginInAppRequestLiveUseCase_Factory implements Factory<GetLoginInAppRequestLiveUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetLoginInAppRequestLiveUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetLoginInAppRequestLiveUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static GetLoginInAppRequestLiveUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetLoginInAppRequestLiveUseCase_Factory(userRepositoryProvider);
  }

  public static GetLoginInAppRequestLiveUseCase newInstance(UserRepository userRepository) {
    return new GetLoginInAppRequestLiveUseCase(userRepository);
  }
}
