/*
 * Supplies ProfileAnalyticsInteractor objects to Dagger. get pulls an AnalyticsManager from the
 * stored provider and hands it to newInstance, which calls the interactor's constructor.
 */
package com.lorsavex.connect.app.v1.features.feature_profile_tab.domain.analytics;

import com.lorsavex.connect.app.core.analytics.AnalyticsManager;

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
public final class ProfileAnalyticsInteractor_Factory implements Factory<ProfileAnalyticsInteractor> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ProfileAnalyticsInteractor_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ProfileAnalyticsInteractor get() {
    // The provider is asked again on every call, so each get builds a new interactor. Whether they
    // share one AnalyticsManager depends on how that binding is scoped.
    return newInstance(analyticsManagerProvider.get());
  }

  public static ProfileAnalyticsInteractor_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ProfileAnalyticsInteractor_Factory(analyticsManagerProvider);
  }

  // Static, so code that already holds an AnalyticsManager can build the interactor without a
  // factory.
  public static ProfileAnalyticsInteractor newInstance(AnalyticsManager analyticsManager) {
    return new ProfileAnalyticsInteractor(analyticsManager);
  }
}
