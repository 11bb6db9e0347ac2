/*
 * Fills the two injected fields of MainTabActivity from providers: a LorsavexUserManager and a
 * MainTabAnalyticsInteractor. injectMembers draws one value from each provider per call and sets
 * the inherited field before the activity's own. The constructor and create only store the
 * providers.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view;

import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity_MembersInjector;
import com.lorsavex.connect.app.core.utils.LorsavexUserManager;
import com.lorsavex.connect.app.v2.features.feature_maintab.analytics.MainTabAnalyticsInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainTabActivity_MembersInjector implements MembersInjector<MainTabActivity> {
  private final Provider<LorsavexUserManager> lorsavexUserManagerProvider;

  // Source for the analyticsInteractor field; each injectMembers call asks it for a value again.
  private final Provider<MainTabAnalyticsInteractor> analyticsInteractorProvider;

  public MainTabActivity_MembersInjector(Provider<LorsavexUserManager> lorsavexUserManagerProvider,
      Provider<MainTabAnalyticsInteractor> analyticsInteractorProvider) {
    this.lorsavexUserManagerProvider = lorsavexUserManagerProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<MainTabActivity> create(
      Provider<LorsavexUserManager> lorsavexUserManagerProvider,
      Provider<MainTabAnalyticsInteractor> analyticsInteractorProvider) {
    return new MainTabActivity_MembersInjector(lorsavexUserManagerProvider, analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(MainTabActivity instance) {
    // lorsavexUserManager is declared in BaseActivity, so it is assigned through BaseActivity's
    // injector rather than a method here.
    BaseActivity_MembersInjector.injectLorsavexUserManager(instance, lorsavexUserManagerProvider.get());
    // Runs after the inherited field is set, so both fields are filled when injectMembers returns
    // normally. If an earlier provider throws, this field stays unset.
    injectAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  @InjectedFieldSignature("com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity.analyticsInteractor")
  public static void injectAnalyticsInteractor(MainTabActivity instance,
      MainTabAnalyticsInteractor analyticsInteractor) {
    // Direct field write, so analyticsInteractor must not be private in MainTabActivity.
    instance.analyticsInteractor = analyticsInteractor;
  }
}
