/*
 * Sets the user manager field on a NotificationsFragment from a provider, with a static helper
 * that does the assignment directly.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view;

import com.lorsavex.connect.app.core.utils.LorsavexUserManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  /**
   * A Provider rather than an instance, so the value is fetched at injection time.
   */
  private final Provider<LorsavexUserManager> alkimiUserManagerProvider;

  public NotificationsFragment_MembersInjector(
      Provider<LorsavexUserManager> alkimiUserManagerProvider) {
    this.alkimiUserManagerProvider = alkimiUserManagerProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<LorsavexUserManager> alkimiUserManagerProvider) {
    return new NotificationsFragment_MembersInjector(alkimiUserManagerProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // get is called on every injectMembers, so each injected fragment receives whatever the
    // provider returns at that moment.
    injectAlkimiUserManager(instance, alkimiUserManagerProvider.get());
  }

  @InjectedFieldSignature("com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view.NotificationsFragment.alkimiUserManager")
  public static void injectAlkimiUserManager(NotificationsFragment instance,
      LorsavexUserManager alkimiUserManager) {
    // This is a direct field write, so alkimiUserManager must not be private in
    // NotificationsFragment.
    instance.alkimiUserManager = alkimiUserManager;
  }
}
