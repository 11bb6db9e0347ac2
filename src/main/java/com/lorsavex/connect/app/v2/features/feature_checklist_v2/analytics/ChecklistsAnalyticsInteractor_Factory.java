/*
 * Creates ChecklistsAnalyticsInteractor objects around an AnalyticsManager. get() obtains the
 * manager from the stored provider and passes it to newInstance, which runs the constructor.
 * create() only wraps the provider, so the manager is not requested until get() is called.
 * newInstance serves callers that already hold a manager.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.analytics;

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
    "rawtypes"
})
public final class ChecklistsAnalyticsInteractor_Factory implements Factory<ChecklistsAnalyticsInteractor> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ChecklistsAnalyticsInteractor_Factory(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ChecklistsAnalyticsInteractor get() {
    // Every call yields a new interactor. Whether the AnalyticsManager is shared between
    // interactors depends entirely on the provider's scope.
    return newInstance(analyticsManagerProvider.get());
  }

  public static ChecklistsAnalyticsInteractor_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ChecklistsAnalyticsInteractor_Factory(analyticsManagerProvider);
  }

  public static ChecklistsAnalyticsInteractor newInstance(AnalyticsManager analyticsManager) {
    return new ChecklistsAnalyticsInteractor(analyticsManager);
  }
}
