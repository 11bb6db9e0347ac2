/*
 * Builds HomeViewModel instances from six providers: the home use-case bundle, the
 * checklist-saving use case, evacuation status, the birthday check, upcoming leaves and holiday
 * balances. create wraps the providers in a factory. get pulls one value from each provider and
 * passes them to newInstance, which calls the HomeViewModel constructor directly. No state is kept
 * beyond the providers, so every get call constructs a new view model.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.viewmodel;

import com.lorsavex.connect.app.v2.features.feature_home.domain.use_case.GetEvacuationStatusUseCase;
import com.lorsavex.connect.app.v2.features.feature_home.domain.use_case.HomeUseCases;
import com.lorsavex.connect.app.v2.features.feature_home.domain.use_case.IsItMyBirthdayUseCase;
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case.GetHolidayBalancesUseCase;
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case.GetNextUpcomingLeavesUseCase;
import com.lorsavex.connect.app.v2.features.feature_splash.domain.SaveChecklistsEnabledUseCase;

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
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  // The six provider fields are fixed at construction and read only inside get. Their order
  // mirrors the HomeViewModel constructor parameters.
  private final Provider<HomeUseCases> homeUseCasesProvider;

  private final Provider<SaveChecklistsEnabledUseCase> saveChecklistsEnabledUseCaseProvider;

  private final Provider<GetEvacuationStatusUseCase> getEvacuationStatusUseCaseProvider;

  private final Provider<IsItMyBirthdayUseCase> isItMyBirthdayProvider;

  // Named for upcoming leave but typed as GetNextUpcomingLeavesUseCase; what matters to the
  // constructor call is its fifth position.
  private final Provider<GetNextUpcomingLeavesUseCase> getUpcomingLeaveUseCaseProvider;

  private final Provider<GetHolidayBalancesUseCase> getHolidayBalancesUseCaseProvider;

  public HomeViewModel_Factory(Provider<HomeUseCases> homeUseCasesProvider,
      Provider<SaveChecklistsEnabledUseCase> saveChecklistsEnabledUseCaseProvider,
      Provider<GetEvacuationStatusUseCase> getEvacuationStatusUseCaseProvider,
      Provider<IsItMyBirthdayUseCase> isItMyBirthdayProvider,
      Provider<GetNextUpcomingLeavesUseCase> getUpcomingLeaveUseCaseProvider,
      Provider<GetHolidayBalancesUseCase> getHolidayBalancesUseCaseProvider) {
    this.homeUseCasesProvider = homeUseCasesProvider;
    this.saveChecklistsEnabledUseCaseProvider = saveChecklistsEnabledUseCaseProvider;
    this.getEvacuationStatusUseCaseProvider = getEvacuationStatusUseCaseProvider;
    this.isItMyBirthdayProvider = isItMyBirthdayProvider;
    this.getUpcomingLeaveUseCaseProvider = getUpcomingLeaveUseCaseProvider;
    this.getHolidayBalancesUseCaseProvider = getHolidayBalancesUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // Java evaluates these arguments left to right, so each provider's get runs exactly once in
    // field order. A provider that throws stops construction before later providers are asked.
    return newInstance(homeUseCasesProvider.get(), saveChecklistsEnabledUseCaseProvider.get(), getEvacuationStatusUseCaseProvider.get(), isItMyBirthdayProvider.get(), getUpcomingLeaveUseCaseProvider.get(), getHolidayBalancesUseCaseProvider.get());
  }

  // Static shorthand for the public constructor; it stores the providers without calling any of
  // them.
  public static HomeViewModel_Factory create(Provider<HomeUseCases> homeUseCasesProvider,
      Provider<SaveChecklistsEnabledUseCase> saveChecklistsEnabledUseCaseProvider,
      Provider<GetEvacuationStatusUseCase> getEvacuationStatusUseCaseProvider,
      Provider<IsItMyBirthdayUseCase> isItMyBirthdayProvider,
      Provider<GetNextUpcomingLeavesUseCase> getUpcomingLeaveUseCaseProvider,
      Provider<GetHolidayBalancesUseCase> getHolidayBalancesUseCaseProvider) {
    return new HomeViewModel_Factory(homeUseCasesProvider, saveChecklistsEnabledUseCaseProvider, getEvacuationStatusUseCaseProvider, isItMyBirthdayProvider, getUpcomingLeaveUseCaseProvider, getHolidayBalancesUseCaseProvider);
  }

  // Lets callers that already hold all six dependencies build a view model without providers.
  // Argument order follows the HomeViewModel constructor one to one, so a change to that
  // constructor means changing this method, get and create together.
  public static HomeViewModel newInstance(HomeUseCases homeUseCases,
      SaveChecklistsEnabledUseCase saveChecklistsEnabledUseCase,
      GetEvacuationStatusUseCase getEvacuationStatusUseCase,
      IsItMyBirthdayUseCase isItMyBirthdayUseCase,
      GetNextUpcomingLeavesUseCase getUpcomingLeaveUseCase,
      GetHolidayBalancesUseCase getHolidayBalancesUseCase) {
    return new HomeViewModel(homeUseCases, saveChecklistsEnabledUseCase, getEvacuationStatusUseCase, isItMyBirthdayUseCase, getUpcomingLeaveUseCase, getHolidayBalancesUseCase);
  }
}
