/*
 * Fills the analyticsInteractor field of a ChecklistsFragment. The injector holds one provider.
 * Each injectMembers call asks that provider for an interactor and passes it to the static
 * injectAnalyticsInteractor, which writes the field directly. Callers that already hold an
 * interactor can call the static method themselves and skip the provider.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view;

import com.lorsavex.connect.app.v2.features.feature_checklist_v2.analytics.ChecklistsAnalyticsInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChecklistsFragment_MembersInjector implements MembersInjector<ChecklistsFragment> {
  // Queried once per injectMembers call, so each injected fragment gets whatever the provider
  // returns at that moment.
  private final Provider<ChecklistsAnalyticsInteractor> analyticsInteractorProvider;

  public ChecklistsFragment_MembersInjector(
      Provider<ChecklistsAnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<ChecklistsFragment> create(
      Provider<ChecklistsAnalyticsInteractor> analyticsInteractorProvider) {
    // Only stores the provider; no interactor is requested until injectMembers runs.
    return new ChecklistsFragment_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(ChecklistsFragment instance) {
    injectAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  @InjectedFieldSignature("com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view.ChecklistsFragment.analyticsInteractor")
  public static void injectAnalyticsInteractor(ChecklistsFragment instance,
      ChecklistsAnalyticsInteractor analyticsInteractor) {
    // This is a plain field write with no null check. It compiles only because the field is
    // visible to this package, so making it private would break this line.
    instance.analyticsInteractor = analyticsInteractor;
  }
}
