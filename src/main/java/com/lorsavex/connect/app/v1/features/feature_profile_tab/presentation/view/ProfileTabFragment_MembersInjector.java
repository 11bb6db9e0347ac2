/*
 * Fills ProfileTabFragment's two injected fields, a LorsavexUserManager and a DraftMessageDao.
 * injectMembers asks each stored provider for a value and writes it through a static helper for
 * that field. The helpers assign the fields directly, so those fields must stay visible from this
 * package. The helpers can also be called on their own to set one field.
 */
package com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.view;

import com.lorsavex.connect.app.core.utils.LorsavexUserManager;
import com.lorsavex.connect.app.v2.features.feature_chat.data.datasource.local.DraftMessageDao;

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
    "KotlinInternalInJava"
})
public final class ProfileTabFragment_MembersInjector implements MembersInjector<ProfileTabFragment> {
  // Asked once for each injectMembers call.
  private final Provider<LorsavexUserManager> lorsavexUserManagerProvider;

  private final Provider<DraftMessageDao> draftMessageDaoProvider;

  public ProfileTabFragment_MembersInjector(
      Provider<LorsavexUserManager> lorsavexUserManagerProvider,
      Provider<DraftMessageDao> draftMessageDaoProvider) {
    this.lorsavexUserManagerProvider = lorsavexUserManagerProvider;
    this.draftMessageDaoProvider = draftMessageDaoProvider;
  }

  // The static construction path, taking the same two providers as the constructor.
  public static MembersInjector<ProfileTabFragment> create(
      Provider<LorsavexUserManager> lorsavexUserManagerProvider,
      Provider<DraftMessageDao> draftMessageDaoProvider) {
    return new ProfileTabFragment_MembersInjector(lorsavexUserManagerProvider, draftMessageDaoProvider);
  }

  @Override
  public void injectMembers(ProfileTabFragment instance) {
    // The user manager is set before the DAO. Each call fetches fresh values from the providers,
    // so injecting twice may replace the fields with different objects if the bindings are
    // unscoped.
    injectLorsavexUserManager(instance, lorsavexUserManagerProvider.get());
    injectDraftMessageDao(instance, draftMessageDaoProvider.get());
  }

  // The string names the field this helper writes and must match that field.
  @InjectedFieldSignature("com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.view.ProfileTabFragment.lorsavexUserManager")
  public static void injectLorsavexUserManager(ProfileTabFragment instance,
      LorsavexUserManager lorsavexUserManager) {
    instance.lorsavexUserManager = lorsavexUserManager;
  }

  // Names the DAO field this helper writes, which must match that field's declared name.
  @InjectedFieldSignature("com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.view.ProfileTabFragment.draftMessageDao")
  public static void injectDraftMessageDao(ProfileTabFragment instance,
      DraftMessageDao draftMessageDao) {
    instance.draftMessageDao = draftMessageDao;
  }
}
