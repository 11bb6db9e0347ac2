/*
 * Supplies HomeFragment's alkimiUserManager field from a provider. injectMembers obtains a
 * LorsavexUserManager from the provider on each call and hands it to the static setter, which does
 * the actual field write.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view;

import com.lorsavex.connect.app.core.utils.LorsavexUserManager;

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
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<LorsavexUserManager> alkimiUserManagerProvider;

  public HomeFragment_MembersInjector(Provider<LorsavexUserManager> alkimiUserManagerProvider) {
    this.alkimiUserManagerProvider = alkimiUserManagerProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<LorsavexUserManager> alkimiUserManagerProvider) {
    return new HomeFragment_MembersInjector(alkimiUserManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A fresh get() on each call, so whether fragments share one manager depends on how the
    // provider is bound, not on this class.
    injectAlkimiUserManager(instance, alkimiUserManagerProvider.get());
  }

  @InjectedFieldSignature("com.lorsavex.connect.app.v2.features.feature_home.presentation.view.HomeFragment.alkimiUserManager")
  public static void injectAlkimiUserManager(HomeFragment instance,
      LorsavexUserManager alkimiUserManager) {
    // Writes the field directly, so alkimiUserManager must not be private in HomeFragment.
    instance.alkimiUserManager = alkimiUserManager;
  }
}
