/*
 * Builds PushNotificationsSettingsViewModel from a get use case and an update use case, both
 * supplied through providers. get() resolves each provider on every call and passes the results to
 * newInstance, so each call yields a new ViewModel. Whether the use cases themselves are shared
 * depends on how the providers are scoped. create() is the static way to build the factory, and
 * newInstance() calls the constructor directly when the use cases are already in hand.
 */
package com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.presentation.viewmodel;

import com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.domain.usecase.GetPushNotificationsSettingsUseCase;
import com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.domain.usecase.UpdatePushNotificationsSettingsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushNotificationsSettingsViewModel_Factory implements Factory<PushNotificationsSettingsViewModel> {
  /**
   * Only stored here; the provider is queried solely inside get().
   */
  private final Provider<GetPushNotificationsSettingsUseCase> getPushNotificationsSettingsUseCaseProvider;

  private final Provider<UpdatePushNotificationsSettingsUseCase> updatePushNotificationsSettingsUseCaseProvider;

  public PushNotificationsSettingsViewModel_Factory(
      Provider<GetPushNotificationsSettingsUseCase> getPushNotificationsSettingsUseCaseProvider,
      Provider<UpdatePushNotificationsSettingsUseCase> updatePushNotificationsSettingsUseCaseProvider) {
    this.getPushNotificationsSettingsUseCaseProvider = getPushNotificationsSettingsUseCaseProvider;
    this.updatePushNotificationsSettingsUseCaseProvider = updatePushNotificationsSettingsUseCaseProvider;
  }

  @Override
  public PushNotificationsSettingsViewModel get() {
    // Arguments are resolved in constructor order, the get use case first and then the update use
    // case; a failing provider aborts before the ViewModel is built.
    return newInstance(getPushNotificationsSettingsUseCaseProvider.get(), updatePushNotificationsSettingsUseCaseProvider.get());
  }

  public static PushNotificationsSettingsViewModel_Factory create(
      Provider<GetPushNotificationsSettingsUseCase> getPushNotificationsSettingsUseCaseProvider,
      Provider<UpdatePushNotificationsSettingsUseCase> updatePushNotificationsSettingsUseCaseProvider) {
    return new PushNotificationsSettingsViewModel_Factory(getPushNotificationsSettingsUseCaseProvider, updatePushNotificationsSettingsUseCaseProvider);
  }

  /**
   * Calls the constructor directly, with no providers and no null checks of its own.
   */
  public static PushNotificationsSettingsViewModel newInstance(
      GetPushNotificationsSettingsUseCase getPushNotificationsSettingsUseCase,
      UpdatePushNotificationsSettingsUseCase updatePushNotificationsSettingsUseCase) {
    return new PushNotificationsSettingsViewModel(getPushNotificationsSettingsUseCase, updatePushNotificationsSettingsUseCase);
  }
}
