/*
 * Creates UpdateAgendaUseCase objects for injection. The factory keeps one AppointmentsRepository
 * provider. get() resolves it and passes the repository to newInstance, which calls the use case
 * constructor. create is the static entry point that wraps a provider in a new factory, and
 * newInstance serves callers that already hold a repository.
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
public final class UpdateAgendaUseCase_Factory implements Factory<UpdateAgendaUseCase> {
  // Holds the AppointmentsRepository source for the use case. Nothing is fetched from it until
  // get() is called.
  private final Provider<AppointmentsRepository> packsListRepositoryProvider;

  public UpdateAgendaUseCase_Factory(
      Provider<AppointmentsRepository> packsListRepositoryProvider) {
    this.packsListRepositoryProvider = packsListRepositoryProvider;
  }

  @Override
  public UpdateAgendaUseCase get() {
    // The repository is looked up and a new use case is built on every call; the factory returns
    // no shared instance.
    return newInstance(packsListRepositoryProvider.get());
  }

  public static UpdateAgendaUseCase_Factory create(
      Provider<AppointmentsRepository> packsListRepositoryProvider) {
    return new UpdateAgendaUseCase_Factory(packsListRepositoryProvider);
  }

  public static UpdateAgendaUseCase newInstance(AppointmentsRepository appointmentsRepository) {
    return new UpdateAgendaUseCase(appointmentsRepository);
  }
}
