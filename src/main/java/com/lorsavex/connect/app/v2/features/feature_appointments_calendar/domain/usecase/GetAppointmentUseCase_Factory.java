/*
 * Builds GetAppointmentUseCase objects from an AppointmentsRepository. create stores a repository
 * provider in a new factory. get() resolves that provider and hands the repository to newInstance,
 * which runs the use case constructor. newInstance can also be called directly when a repository
 * is already at hand, skipping the provider.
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
public final class GetAppointmentUseCase_Factory implements Factory<GetAppointmentUseCase> {
  // Supplies the AppointmentsRepository that get() passes to the use case. It is the only
  // dependency this factory holds.
  private final Provider<AppointmentsRepository> packsListRepositoryProvider;

  public GetAppointmentUseCase_Factory(
      Provider<AppointmentsRepository> packsListRepositoryProvider) {
    this.packsListRepositoryProvider = packsListRepositoryProvider;
  }

  @Override
  public GetAppointmentUseCase get() {
    // No instance is cached: each call constructs a new use case around whatever repository the
    // provider returns at that moment.
    return newInstance(packsListRepositoryProvider.get());
  }

  public static GetAppointmentUseCase_Factory create(
      Provider<AppointmentsRepository> packsListRepositoryProvider) {
    return new GetAppointmentUseCase_Factory(packsListRepositoryProvider);
  }

  public static GetAppointmentUseCase newInstance(AppointmentsRepository appointmentsRepository) {
    return new GetAppointmentUseCase(appointmentsRepository);
  }
}
