/*
 * Fills the injected member of a PacksLegacyListFragment. injectMembers asks the stored provider
 * for a LorsavexUserManager and hands it to injectLorsavexUserManager, which writes it into the
 * fragment's field. The fragment must already exist, because injection sets a field and does not
 * construct the object, so its constructor cannot rely on the user manager being set.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view.legacy;

import com.lorsavex.connect.app.core.utils.LorsavexUserManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PacksLegacyListFragment_MembersInjector implements MembersInjector<PacksLegacyListFragment> {
  private final Provider<LorsavexUserManager> lorsavexUserManagerProvider;

  public PacksLegacyListFragment_MembersInjector(
      Provider<LorsavexUserManager> lorsavexUserManagerProvider) {
    this.lorsavexUserManagerProvider = lorsavexUserManagerProvider;
  }

  /**
   * Returns the injector behind the MembersInjector interface. Callers only see injectMembers.
   */
  public static MembersInjector<PacksLegacyListFragment> create(
      Provider<LorsavexUserManager> lorsavexUserManagerProvider) {
    return new PacksLegacyListFragment_MembersInjector(lorsavexUserManagerProvider);
  }

  @Override
  public void injectMembers(PacksLegacyListFragment instance) {
    // The provider is asked again on every injection. Injecting the same fragment twice overwrites
    // the field with whatever the provider returns the second time.
    injectLorsavexUserManager(instance, lorsavexUserManagerProvider.get());
  }

  /**
   * Assigns the field directly, so lorsavexUserManager must stay non-private and non-final and keep
   * this exact name, matching the annotation string.
   */
  @InjectedFieldSignature("com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view.legacy.PacksLegacyListFragment.lorsavexUserManager")
  public static void injectLorsavexUserManager(PacksLegacyListFragment instance,
      LorsavexUserManager lorsavexUserManager) {
    instance.lorsavexUserManager = lorsavexUserManager;
  }
}
