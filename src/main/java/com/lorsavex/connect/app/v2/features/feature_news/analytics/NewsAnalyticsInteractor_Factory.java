/*
 * Dagger factory that builds a new NewsAnalyticsInteractor on each get(). It resolves the
 * AnalyticsManager from its provider at that call, not when the factory is made. create wraps a
 * provider in a factory, and newInstance is the plain constructor call that get delegates to.
 */
package com.lorsavex.connect.app.v2.features.feature_news.analytics;

import com.lorsavex.connect.app.core.analytics.AnalyticsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsAnalyticsInteractor_Factory implements Factory<NewsAnalyticsInteractor> {
  /**
   * Kept unresolved until get() runs.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public NewsAnalyticsInteractor_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public NewsAnalyticsInteractor get() {
    return newInstance(analyticsManagerProvider.get());
  }

  public static NewsAnalyticsInteractor_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new NewsAnalyticsInteractor_Factory(analyticsManagerProvider);
  }

  public static NewsAnalyticsInteractor newInstance(AnalyticsManager analyticsManager) {
    return new NewsAnalyticsInteractor(analyticsManager);
  }
}
