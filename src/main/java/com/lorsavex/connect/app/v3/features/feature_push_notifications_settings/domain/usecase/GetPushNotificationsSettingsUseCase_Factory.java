/*
 * Builds GetPushNotificationsSettingsUseCase instances around a
 * PushNotificationsSettingsRepository. The repository comes from a Provider stored at construction
 * and is fetched anew on each get(), then passed through newInstance to the use case constructor.
 * create() is the static entry point that wraps a Provider in a factory.
 */
package com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.domain.usecase;

import com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.data.repository.PushNotificationsSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPushNotificationsSettingsUseCase_Factory implements Factory<GetPushNotificationsSettingsUseCase> {
  /**
   * Holding a Provider defers the repository lookup until a use case is actually requested.
   */
  private final Provider<PushNotificationsSettingsRepository> pushNotificationsSettingsRepositoryProvider;

  public GetPushNotificationsSettingsUseCase_Factory(
      Provider<PushNotificationsSettingsRepository> pushNotificationsSettingsRepositoryProvider) {
    this.pushNotificationsSettingsRepositoryProvider = pushNotificationsSettingsRepositoryProvider;
  }

  @Override
  public GetPushNotificationsSettingsUseCase get() {
    return newInstance(pushNotificationsSettingsRepositoryProvider.get());
  }

  public static GetPushNotificationsSettingsUseCase_Factory create(
      Provider<PushNotificationsSettingsRepository> pushNotificationsSettingsRepositoryProvider) {
    return new GetPushNotificationsSettingsUseCase_Factory(pushNotificationsSettingsRepositoryProvider);
  }

  public static GetPushNotificationsSettingsUseCase newInstance(
      PushNotificationsSettingsRepository pushNotificationsSettingsRepository) {
    // Each call constructs a separate use case, even when the repository passed in is shared.
    return new GetPushNotificationsSettingsUseCase(pushNotificationsSettingsRepository);
  }
}
