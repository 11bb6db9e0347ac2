/*
 * Builds a ScheduleRepository from a LorsavexGraphqlApi through ScheduleModule.INSTANCE. get()
 * fetches the api from the stored provider and forwards it to the static provide method, which
 * does the actual work.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.repository.ScheduleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ScheduleModule_ProvideScheduleRepositoryFactory implements Factory<ScheduleRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public ScheduleModule_ProvideScheduleRepositoryFactory(Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ScheduleRepository get() {
    // Every get() makes a fresh call into the module; no result is cached here.
    return provideScheduleRepository(apiProvider.get());
  }

  public static ScheduleModule_ProvideScheduleRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new ScheduleModule_ProvideScheduleRepositoryFactory(apiProvider);
  }

  public static ScheduleRepository provideScheduleRepository(LorsavexGraphqlApi api) {
    // A null result from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(ScheduleModule.INSTANCE.provideScheduleRepository(api));
  }
}
