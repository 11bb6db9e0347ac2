/*
 * Creates UpdateTaskUseCase objects from an AppointmentsRepository. A factory built by create
 * keeps the repository provider. get() resolves it and delegates to newInstance, which runs the
 * use case constructor. This factory has the same shape as the other appointment use case
 * factories and differs only in the type it builds.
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
public final class UpdateTaskUseCase_Factory implements Factory<UpdateTaskUseCase> {
  // This provider supplies the single AppointmentsRepository argument that the use case
  // constructor takes.
  private final Provider<AppointmentsRepository> packsListRepositoryProvider;

  public UpdateTaskUseCase_Factory(
      Provider<AppointmentsRepository> packsListRepositoryProvider) {
    this.packsListRepositoryProvider = packsListRepositoryProvider;
  }

  @Override
  public UpdateTaskUseCase get() {
    // Each invocation resolves the provider again and returns a new UpdateTaskUseCase, so callers
    // get no singleton from this factory.
    return newInstance(packsListRepositoryProvider.get());
  }

  public static UpdateTaskUseCase_Factory create(
      Provider<AppointmentsRepository> packsListRepositoryProvider) {
    return new UpdateTaskUseCase_Factory(packsListRepositoryProvider);
  }

  public static UpdateTaskUseCase newInstance(AppointmentsRepository appointmentsRepository) {
    return new UpdateTaskUseCase(appointmentsRepository);
  }
}
