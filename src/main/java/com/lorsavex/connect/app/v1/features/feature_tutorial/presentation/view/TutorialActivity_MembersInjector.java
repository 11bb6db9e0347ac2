/*
 * Dagger members injector that fills TutorialActivity's single @Inject field from a provider.
 * injectMembers fetches a LorsavexUserManager from the provider on each call and assigns it
 * through the static helper. Other generated code can also call that helper directly, with a value
 * it already holds.
 */
package com.lorsavex.connect.app.v1.features.feature_tutorial.presentation.view;

import com.lorsavex.connect.app.core.utils.LorsavexUserManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<LorsavexUserManager> lorsavexUserManagerProvider;

  public TutorialActivity_MembersInjector(Provider<LorsavexUserManager> lorsavexUserManagerProvider) {
    this.lorsavexUserManagerProvider = lorsavexUserManagerProvider;
  }

  public static MembersInjector<TutorialActivity> create(
      Provider<LorsavexUserManager> lorsavexUserManagerProvider) {
    return new TutorialActivity_MembersInjector(lorsavexUserManagerProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    // Whether each call returns the same manager depends on how the binding is scoped, not on this
    // class.
    injectLorsavexUserManager(instance, lorsavexUserManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified field name that this method writes.
   */
  @InjectedFieldSignature("com.lorsavex.connect.app.v1.features.feature_tutorial.presentation.view.TutorialActivity.lorsavexUserManager")
  public static void injectLorsavexUserManager(TutorialActivity instance,
      LorsavexUserManager lorsavexUserManager) {
    instance.lorsavexUserManager = lorsavexUserManager;
  }
}
