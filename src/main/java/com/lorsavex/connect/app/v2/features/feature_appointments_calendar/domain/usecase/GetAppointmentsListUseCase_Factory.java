/*
 * Produces GetAppointmentsListUseCase objects on demand. A factory made by create or the
 * constructor keeps an AppointmentsRepository provider. get() reads the provider and passes the
 * result to newInstance, which calls the use case constructor. The same repository type also feeds
 * the other appointment use case factories, so they may share one repository if the provider is
 * scoped.
 */
package com.lorsavex.connect.app.v2.features.feature_appointments_calendar.domain.usecase;

import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.data.repository.AppointmentsRepository;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetAppointmentsListUseCase_Factory implements Factory<GetAppointmentsListUseCase> {
  private final Provider<AppointmentsRepository> appointmentsRepositoryProvider;

  public GetAppointmentsListUseCase_Factory(
      Provider<AppointmentsRepository> appointmentsRepositoryProvider) {
    // The provider is only stored here; it is not resolved until get() runs, so building the
    // factory is cheap and touches no repository.
    this.appointmentsRepositoryProvider = appointmentsRepositoryProvider;
  }

  @Override
  public GetAppointmentsListUseCase get() {
    // Each call builds a new GetAppointmentsListUseCase; repeated calls share a repository only if
    // the provider returns the same one.
    return newInstance(appointmentsRepositoryProvider.get());
  }

  public static GetAppointmentsListUseCase_Factory create(
      Provider<AppointmentsRepository> appointmentsRepositoryProvider) {
    return new GetAppointmentsListUseCase_Factory(appointmentsRepositoryProvider);
  }

  public static GetAppointmentsListUseCase newInstance(
      AppointmentsRepository appointmentsRepository) {
    return new GetAppointmentsListUseCase(appointmentsRepository);
  }
}
