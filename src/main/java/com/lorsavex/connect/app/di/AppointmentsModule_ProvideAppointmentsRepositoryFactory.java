/*
 * Supplies an AppointmentsRepository built from a LorsavexGraphqlApi. get() reads the api
 * provider, then provideAppointmentsRepository asks AppointmentsModule.INSTANCE for the repository
 * and throws if it is null.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.data.repository.AppointmentsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppointmentsModule_ProvideAppointmentsRepositoryFactory implements Factory<AppointmentsRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public AppointmentsModule_ProvideAppointmentsRepositoryFactory(
      Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * The provider is read before the module method runs. A failure inside the api provider
   * therefore surfaces here, before any repository is built.
   */
  @Override
  public AppointmentsRepository get() {
    return provideAppointmentsRepository(apiProvider.get());
  }

  public static AppointmentsModule_ProvideAppointmentsRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new AppointmentsModule_ProvideAppointmentsRepositoryFactory(apiProvider);
  }

  /**
   * Can be used without a factory instance when an api is already at hand.
   */
  public static AppointmentsRepository provideAppointmentsRepository(LorsavexGraphqlApi api) {
    return Preconditions.checkNotNullFromProvides(AppointmentsModule.INSTANCE.provideAppointmentsRepository(api));
  }
}
