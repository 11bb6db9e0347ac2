/*
 * Supplies a PushNotificationsSettingsRepository by taking a LorsavexGraphqlApi from the stored
 * provider and passing it to PushNotificationsSettingsModule.INSTANCE. Callers can hold the
 * factory and call get(), or call the static provide method with an api they already have; both
 * paths end in the same null check.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.data.repository.PushNotificationsSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PushNotificationsSettingsModule_ProvidePushNotificationsSettingsRepositoryFactory implements Factory<PushNotificationsSettingsRepository> {
  /**
   * Only the provider is stored here; no api is requested until get() runs.
   */
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public PushNotificationsSettingsModule_ProvidePushNotificationsSettingsRepositoryFactory(
      Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PushNotificationsSettingsRepository get() {
    // Each call asks the provider and the module again, so this class keeps no instance even
    // though the scope metadata says singleton.
    return providePushNotificationsSettingsRepository(apiProvider.get());
  }

  public static PushNotificationsSettingsModule_ProvidePushNotificationsSettingsRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new PushNotificationsSettingsModule_ProvidePushNotificationsSettingsRepositoryFactory(apiProvider);
  }

  public static PushNotificationsSettingsRepository providePushNotificationsSettingsRepository(
      LorsavexGraphqlApi api) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller never receives null.
    return Preconditions.checkNotNullFromProvides(PushNotificationsSettingsModule.INSTANCE.providePushNotificationsSettingsRepository(api));
  }
}
