/*
 * Provides UpdatePushNotificationsSettingsUseCase objects, each wrapping a
 * PushNotificationsSettingsRepository. create() stores the repository Provider in a new factory,
 * and get() resolves it and delegates to newInstance, which invokes the use case constructor. It
 * follows the same shape as the factory for GetPushNotificationsSettingsUseCase, so both use cases
 * can receive the same repository if that binding is scoped.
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
public final class UpdatePushNotificationsSettingsUseCase_Factory implements Factory<UpdatePushNotificationsSettingsUseCase> {
  private final Provider<PushNotificationsSettingsRepository> pushNotificationsSettingsRepositoryProvider;

  public UpdatePushNotificationsSettingsUseCase_Factory(
      Provider<PushNotificationsSettingsRepository> pushNotificationsSettingsRepositoryProvider) {
    this.pushNotificationsSettingsRepositoryProvider = pushNotificationsSettingsRepositoryProvider;
  }

  @Override
  public UpdatePushNotificationsSettingsUseCase get() {
    // The provider lookup happens here, once per use case created, not when the factory is built.
    return newInstance(pushNotificationsSettingsRepositoryProvider.get());
  }

  public static UpdatePushNotificationsSettingsUseCase_Factory create(
      Provider<PushNotificationsSettingsRepository> pushNotificationsSettingsRepositoryProvider) {
    return new UpdatePushNotificationsSettingsUseCase_Factory(pushNotificationsSettingsRepositoryProvider);
  }

  public static UpdatePushNotificationsSettingsUseCase newInstance(
      PushNotificationsSettingsRepository pushNotificationsSettingsRepository) {
    return new UpdatePushNotificationsSettingsUseCase(pushNotificationsSettingsRepository);
  }
}
