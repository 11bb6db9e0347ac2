/*
 * Dagger factory that builds a ScheduleViewModel from two dependencies. get() resolves both
 * providers and passes the results to newInstance, which calls the constructor. create wraps the
 * providers for use in the graph, while newInstance serves callers that already hold both
 * dependencies.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel;

import com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case.GetMyScheduleDashboardUseCase;
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case.ScheduleUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleViewModel_Factory implements Factory<ScheduleViewModel> {
  private final Provider<ScheduleUseCases> scheduleUseCasesProvider;

  private final Provider<GetMyScheduleDashboardUseCase> getMyScheduleDashboardUseCaseProvider;

  @Override
  public ScheduleViewModel get() {
    // Both providers are resolved on every call, schedule use cases first, and each call
    // constructs a new view model, so any sharing of the use cases comes only from how their
    // providers are scoped.
    return newInstance(scheduleUseCasesProvider.get(), getMyScheduleDashboardUseCaseProvider.get());
  }

  public ScheduleViewModel_Factory(Provider<ScheduleUseCases> scheduleUseCasesProvider,
      Provider<GetMyScheduleDashboardUseCase> getMyScheduleDashboardUseCaseProvider) {
    this.scheduleUseCasesProvider = scheduleUseCasesProvider;
    this.getMyScheduleDashboardUseCaseProvider = getMyScheduleDashboardUseCaseProvider;
  }

  public static ScheduleViewModel_Factory create(
      Provider<ScheduleUseCases> scheduleUseCasesProvider,
      Provider<GetMyScheduleDashboardUseCase> getMyScheduleDashboardUseCaseProvider) {
    return new ScheduleViewModel_Factory(scheduleUseCasesProvider, getMyScheduleDashboardUseCaseProvider);
  }

  /**
   * Argument order must match the ScheduleViewModel constructor: the ScheduleUseCases first, then
   * the dashboard use case.
   */
  public static ScheduleViewModel newInstance(ScheduleUseCases scheduleUseCases,
      GetMyScheduleDashboardUseCase getMyScheduleDashboardUseCase) {
    return new ScheduleViewModel(scheduleUseCases, getMyScheduleDashboardUseCase);
  }
}
