/*
 * Assembles an AppointmentsViewModel from four appointment use cases. The factory stores one
 * provider per use case: list retrieval, single retrieval, agenda update and task update. It
 * resolves nothing until get() is called. get() then pulls one object from each provider and
 * passes all four to newInstance, which calls the view model constructor. The use case factories
 * that build these dependencies all take the same AppointmentsRepository type, so the view model's
 * four collaborators may share one repository, depending on how that provider is scoped.
 */
package com.lorsavex.connect.app.v2.features.feature_appointments_calendar.presentation.viewmodel;

import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.domain.usecase.GetAppointmentUseCase;
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.domain.usecase.GetAppointmentsListUseCase;
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.domain.usecase.UpdateAgendaUseCase;
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.domain.usecase.UpdateTaskUseCase;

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
public final class AppointmentsViewModel_Factory implements Factory<AppointmentsViewModel> {
  // Each of the four fields pairs with one constructor parameter of AppointmentsViewModel. They
  // are final, so one factory always builds from the same four sources.
  private final Provider<GetAppointmentsListUseCase> getAppointmentsListUseCaseProvider;

  private final Provider<GetAppointmentUseCase> getAppointmentUseCaseProvider;

  private final Provider<UpdateAgendaUseCase> updateAgendaUseCaseProvider;

  private final Provider<UpdateTaskUseCase> updateTaskUseCaseProvider;

  public AppointmentsViewModel_Factory(
      Provider<GetAppointmentsListUseCase> getAppointmentsListUseCaseProvider,
      Provider<GetAppointmentUseCase> getAppointmentUseCaseProvider,
      Provider<UpdateAgendaUseCase> updateAgendaUseCaseProvider,
      Provider<UpdateTaskUseCase> updateTaskUseCaseProvider) {
    this.getAppointmentsListUseCaseProvider = getAppointmentsListUseCaseProvider;
    this.getAppointmentUseCaseProvider = getAppointmentUseCaseProvider;
    this.updateAgendaUseCaseProvider = updateAgendaUseCaseProvider;
    this.updateTaskUseCaseProvider = updateTaskUseCaseProvider;
  }

  @Override
  public AppointmentsViewModel get() {
    // The providers are queried left to right: list, single, agenda, task. This matches the
    // parameter order of newInstance and of the view model constructor. The four types are
    // distinct, so a mismatched order fails to compile rather than silently swapping dependencies.
    return newInstance(getAppointmentsListUseCaseProvider.get(), getAppointmentUseCaseProvider.get(), updateAgendaUseCaseProvider.get(), updateTaskUseCaseProvider.get());
  }

  public static AppointmentsViewModel_Factory create(
      Provider<GetAppointmentsListUseCase> getAppointmentsListUseCaseProvider,
      Provider<GetAppointmentUseCase> getAppointmentUseCaseProvider,
      Provider<UpdateAgendaUseCase> updateAgendaUseCaseProvider,
      Provider<UpdateTaskUseCase> updateTaskUseCaseProvider) {
    // create only stores the four providers. Any failure in resolving them surfaces later, when
    // get() is called, not here.
    return new AppointmentsViewModel_Factory(getAppointmentsListUseCaseProvider, getAppointmentUseCaseProvider, updateAgendaUseCaseProvider, updateTaskUseCaseProvider);
  }

  public static AppointmentsViewModel newInstance(
      GetAppointmentsListUseCase getAppointmentsListUseCase,
      GetAppointmentUseCase getAppointmentUseCase, UpdateAgendaUseCase updateAgendaUseCase,
      UpdateTaskUseCase updateTaskUseCase) {
    // A new view model is constructed on every call; this method adds no caching, validation or
    // null checks around the arguments.
    return new AppointmentsViewModel(getAppointmentsListUseCase, getAppointmentUseCase, updateAgendaUseCase, updateTaskUseCase);
  }
}
