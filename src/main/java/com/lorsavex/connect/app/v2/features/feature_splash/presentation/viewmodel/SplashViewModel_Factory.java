/*
 * Builds SplashViewModel instances from ten use-case providers, one per constructor dependency.
 * The constructor and the static create method only store the providers, so nothing is resolved
 * until get is called. Each get call asks every provider for a value in a fixed order and passes
 * the ten results to newInstance, which calls the SplashViewModel constructor. newInstance can
 * also be called directly with use cases that already exist, bypassing the providers.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.presentation.viewmodel;

import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.RemoveAllDraftMessageUseCase;
import com.lorsavex.connect.app.v2.features.feature_splash.domain.CheckAppVersionUseCase;
import com.lorsavex.connect.app.v2.features.feature_splash.domain.GetChecklistsEnabledUseCase;
import com.lorsavex.connect.app.v2.features.feature_splash.domain.GetCurrentUserUseCase;
import com.lorsavex.connect.app.v2.features.feature_splash.domain.GetNextNavigationUseCase;
import com.lorsavex.connect.app.v2.features.feature_splash.domain.GetPermissionsUseCase;
import com.lorsavex.connect.app.v2.features.feature_splash.domain.GetUserFromMagicLink;
import com.lorsavex.connect.app.v2.features.feature_splash.domain.GetUserIsLoggedUseCase;
import com.lorsavex.connect.app.v2.features.feature_splash.domain.SaveNfcOfflineReadUseCase;
import com.lorsavex.connect.app.v2.features.feature_splash.domain.SetWsAndFirebaseCrashlyticsCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Implements the Dagger Factory contract for SplashViewModel, so it can be used wherever a
 * Provider of the view model is expected. The class holds no mutable state after construction.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  // Holds one final provider per SplashViewModel dependency, in the same order as the parameters
  // of the constructor, create and newInstance. The ten types are all distinct, so passing one in
  // the wrong position fails to compile rather than silently swapping dependencies.
  private final Provider<CheckAppVersionUseCase> checkAppVersionUseCaseProvider;

  private final Provider<GetUserIsLoggedUseCase> getUserIsLoggedUseCaseProvider;

  private final Provider<GetNextNavigationUseCase> getNextNavigationUseCaseProvider;

  private final Provider<GetUserFromMagicLink> getUserFromMagicLinkProvider;

  private final Provider<GetPermissionsUseCase> getPermissionsUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUseUseCaseProvider;

  private final Provider<SetWsAndFirebaseCrashlyticsCase> setWsAndFirebaseCrashlyticsCaseProvider;

  private final Provider<SaveNfcOfflineReadUseCase> saveNfcOfflineTagUseCaseProvider;

  private final Provider<GetChecklistsEnabledUseCase> getChecklistsEnabledUseCaseProvider;

  private final Provider<RemoveAllDraftMessageUseCase> removeAllDraftMessagesUseCaseProvider;

  // Stores the providers without calling them, so building the factory never creates any use case.
  // A null provider is not checked here and would only surface as a NullPointerException on the
  // first get.
  public SplashViewModel_Factory(Provider<CheckAppVersionUseCase> checkAppVersionUseCaseProvider,
      Provider<GetUserIsLoggedUseCase> getUserIsLoggedUseCaseProvider,
      Provider<GetNextNavigationUseCase> getNextNavigationUseCaseProvider,
      Provider<GetUserFromMagicLink> getUserFromMagicLinkProvider,
      Provider<GetPermissionsUseCase> getPermissionsUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUseUseCaseProvider,
      Provider<SetWsAndFirebaseCrashlyticsCase> setWsAndFirebaseCrashlyticsCaseProvider,
      Provider<SaveNfcOfflineReadUseCase> saveNfcOfflineTagUseCaseProvider,
      Provider<GetChecklistsEnabledUseCase> getChecklistsEnabledUseCaseProvider,
      Provider<RemoveAllDraftMessageUseCase> removeAllDraftMessagesUseCaseProvider) {
    this.checkAppVersionUseCaseProvider = checkAppVersionUseCaseProvider;
    this.getUserIsLoggedUseCaseProvider = getUserIsLoggedUseCaseProvider;
    this.getNextNavigationUseCaseProvider = getNextNavigationUseCaseProvider;
    this.getUserFromMagicLinkProvider = getUserFromMagicLinkProvider;
    this.getPermissionsUseCaseProvider = getPermissionsUseCaseProvider;
    this.getCurrentUseUseCaseProvider = getCurrentUseUseCaseProvider;
    this.setWsAndFirebaseCrashlyticsCaseProvider = setWsAndFirebaseCrashlyticsCaseProvider;
    this.saveNfcOfflineTagUseCaseProvider = saveNfcOfflineTagUseCaseProvider;
    this.getChecklistsEnabledUseCaseProvider = getChecklistsEnabledUseCaseProvider;
    this.removeAllDraftMessagesUseCaseProvider = removeAllDraftMessagesUseCaseProvider;
  }

  // Resolves the providers left to right, as Java evaluates arguments, so a use case whose
  // creation has side effects is created before the ones listed after it. Every call builds a
  // fresh SplashViewModel; whether the use cases are shared depends on each provider, not on this
  // class.
  @Override
  public SplashViewModel get() {
    return newInstance(checkAppVersionUseCaseProvider.get(), getUserIsLoggedUseCaseProvider.get(), getNextNavigationUseCaseProvider.get(), getUserFromMagicLinkProvider.get(), getPermissionsUseCaseProvider.get(), getCurrentUseUseCaseProvider.get(), setWsAndFirebaseCrashlyticsCaseProvider.get(), saveNfcOfflineTagUseCaseProvider.get(), getChecklistsEnabledUseCaseProvider.get(), removeAllDraftMessagesUseCaseProvider.get());
  }

  // Static entry point equivalent to the constructor, taking the same ten providers in the same
  // order.
  public static SplashViewModel_Factory create(
      Provider<CheckAppVersionUseCase> checkAppVersionUseCaseProvider,
      Provider<GetUserIsLoggedUseCase> getUserIsLoggedUseCaseProvider,
      Provider<GetNextNavigationUseCase> getNextNavigationUseCaseProvider,
      Provider<GetUserFromMagicLink> getUserFromMagicLinkProvider,
      Provider<GetPermissionsUseCase> getPermissionsUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUseUseCaseProvider,
      Provider<SetWsAndFirebaseCrashlyticsCase> setWsAndFirebaseCrashlyticsCaseProvider,
      Provider<SaveNfcOfflineReadUseCase> saveNfcOfflineTagUseCaseProvider,
      Provider<GetChecklistsEnabledUseCase> getChecklistsEnabledUseCaseProvider,
      Provider<RemoveAllDraftMessageUseCase> removeAllDraftMessagesUseCaseProvider) {
    return new SplashViewModel_Factory(checkAppVersionUseCaseProvider, getUserIsLoggedUseCaseProvider, getNextNavigationUseCaseProvider, getUserFromMagicLinkProvider, getPermissionsUseCaseProvider, getCurrentUseUseCaseProvider, setWsAndFirebaseCrashlyticsCaseProvider, saveNfcOfflineTagUseCaseProvider, getChecklistsEnabledUseCaseProvider, removeAllDraftMessagesUseCaseProvider);
  }

  // Creates the view model directly from use cases that are already built, skipping the providers,
  // and performs no checks of its own. get above also funnels through here, so both paths
  // construct the view model the same way.
  public static SplashViewModel newInstance(CheckAppVersionUseCase checkAppVersionUseCase,
      GetUserIsLoggedUseCase getUserIsLoggedUseCase,
      GetNextNavigationUseCase getNextNavigationUseCase, GetUserFromMagicLink getUserFromMagicLink,
      GetPermissionsUseCase getPermissionsUseCase, GetCurrentUserUseCase getCurrentUseUseCase,
      SetWsAndFirebaseCrashlyticsCase setWsAndFirebaseCrashlyticsCase,
      SaveNfcOfflineReadUseCase saveNfcOfflineTagUseCase,
      GetChecklistsEnabledUseCase getChecklistsEnabledUseCase,
      RemoveAllDraftMessageUseCase removeAllDraftMessagesUseCase) {
    return new SplashViewModel(checkAppVersionUseCase, getUserIsLoggedUseCase, getNextNavigationUseCase, getUserFromMagicLink, getPermissionsUseCase, getCurrentUseUseCase, setWsAndFirebaseCrashlyticsCase, saveNfcOfflineTagUseCase, getChecklistsEnabledUseCase, removeAllDraftMessagesUseCase);
  }
}
