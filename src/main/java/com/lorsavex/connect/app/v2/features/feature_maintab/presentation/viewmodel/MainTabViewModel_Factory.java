/*
 * Builds MainTabViewModel objects for dependency injection by holding one Provider for each
 * constructor dependency and resolving them on request. Callers get a factory from create and then
 * call get, which takes a value from every provider and passes them to newInstance, where the view
 * model constructor runs. newInstance can also be called directly with ready-made dependencies,
 * skipping the providers. The factory keeps no state besides the five providers.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.presentation.viewmodel;

import com.lorsavex.connect.app.core.session.app.domain.use_case.GetLoginInAppRequestLiveUseCase;
import com.lorsavex.connect.app.core.session.app.domain.use_case.LoadUserSessionUseCase;
import com.lorsavex.connect.app.v2.features.feature_maintab.analytics.MainTabAnalyticsInteractor;
import com.lorsavex.connect.app.v2.features.feature_splash.domain.SaveNfcOfflineReadUseCase;
import com.lorsavex.connect.app.v3.features.feature_otp.domain.usecase.GetLastLoginRequestInfoUseCase;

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
    "KotlinInternalInJava",
    "cast"
})
public final class MainTabViewModel_Factory implements Factory<MainTabViewModel> {
  // The providers follow the order of the view model constructor's arguments, and get depends on
  // that order. Adding or reordering a dependency means changing these fields, both parameter
  // lists and the newInstance call together.
  private final Provider<MainTabAnalyticsInteractor> mainTabAnalyticsInteractorProvider;

  private final Provider<LoadUserSessionUseCase> loadUserSessionUseCaseProvider;

  private final Provider<GetLoginInAppRequestLiveUseCase> getLoginInAppRequestLiveUseCaseProvider;

  private final Provider<SaveNfcOfflineReadUseCase> saveNfcOfflineReadUseCaseProvider;

  private final Provider<GetLastLoginRequestInfoUseCase> getLastLoginRequestInfoUseCaseProvider;

  // Stores the providers without null checks, so a null provider shows up only as a
  // NullPointerException once get calls it.
  public MainTabViewModel_Factory(
      Provider<MainTabAnalyticsInteractor> mainTabAnalyticsInteractorProvider,
      Provider<LoadUserSessionUseCase> loadUserSessionUseCaseProvider,
      Provider<GetLoginInAppRequestLiveUseCase> getLoginInAppRequestLiveUseCaseProvider,
      Provider<SaveNfcOfflineReadUseCase> saveNfcOfflineReadUseCaseProvider,
      Provider<GetLastLoginRequestInfoUseCase> getLastLoginRequestInfoUseCaseProvider) {
    this.mainTabAnalyticsInteractorProvider = mainTabAnalyticsInteractorProvider;
    this.loadUserSessionUseCaseProvider = loadUserSessionUseCaseProvider;
    this.getLoginInAppRequestLiveUseCaseProvider = getLoginInAppRequestLiveUseCaseProvider;
    this.saveNfcOfflineReadUseCaseProvider = saveNfcOfflineReadUseCaseProvider;
    this.getLastLoginRequestInfoUseCaseProvider = getLastLoginRequestInfoUseCaseProvider;
  }

  @Override
  public MainTabViewModel get() {
    // Java evaluates arguments left to right, so the analytics interactor is requested first and
    // the last-login-info use case last. Whether each provider returns a new or a shared object is
    // set by that binding's scope, not by this factory.
    return newInstance(mainTabAnalyticsInteractorProvider.get(), loadUserSessionUseCaseProvider.get(), getLoginInAppRequestLiveUseCaseProvider.get(), saveNfcOfflineReadUseCaseProvider.get(), getLastLoginRequestInfoUseCaseProvider.get());
  }

  public static MainTabViewModel_Factory create(
      Provider<MainTabAnalyticsInteractor> mainTabAnalyticsInteractorProvider,
      Provider<LoadUserSessionUseCase> loadUserSessionUseCaseProvider,
      Provider<GetLoginInAppRequestLiveUseCase> getLoginInAppRequestLiveUseCaseProvider,
      Provider<SaveNfcOfflineReadUseCase> saveNfcOfflineReadUseCaseProvider,
      Provider<GetLastLoginRequestInfoUseCase> getLastLoginRequestInfoUseCaseProvider) {
    return new MainTabViewModel_Factory(mainTabAnalyticsInteractorProvider, loadUserSessionUseCaseProvider, getLoginInAppRequestLiveUseCaseProvider, saveNfcOfflineReadUseCaseProvider, getLastLoginRequestInfoUseCaseProvider);
  }

  // Each call constructs a distinct MainTabViewModel, and nothing is cached here.
  public static MainTabViewModel newInstance(MainTabAnalyticsInteractor mainTabAnalyticsInteractor,
      LoadUserSessionUseCase loadUserSessionUseCase,
      GetLoginInAppRequestLiveUseCase getLoginInAppRequestLiveUseCase,
      SaveNfcOfflineReadUseCase saveNfcOfflineReadUseCase,
      GetLastLoginRequestInfoUseCase getLastLoginRequestInfoUseCase) {
    return new MainTabViewModel(mainTabAnalyticsInteractor, loadUserSessionUseCase, getLoginInAppRequestLiveUseCase, saveNfcOfflineReadUseCase, getLastLoginRequestInfoUseCase);
  }
}
