/*
 * Produces MainTabAnalyticsInteractor objects, each built around an AnalyticsManager drawn from a
 * provider when get runs. create and the constructor only store the provider. newInstance is the
 * one place that calls the interactor's constructor, so a caller that already holds a manager can
 * build an interactor without a provider.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.analytics;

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
public final class MainTabAnalyticsInteractor_Factory implements Factory<MainTabAnalyticsInteractor> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MainTabAnalyticsInteractor_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public MainTabAnalyticsInteractor get() {
    // A new interactor on each call; the manager inside may still be shared if its provider
    // returns one instance.
    return newInstance(analyticsManagerProvider.get());
  }

  public static MainTabAnalyticsInteractor_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MainTabAnalyticsInteractor_Factory(analyticsManagerProvider);
  }

  public static MainTabAnalyticsInteractor newInstance(AnalyticsManager analyticsManager) {
    return new MainTabAnalyticsInteractor(analyticsManager);
  }
}
