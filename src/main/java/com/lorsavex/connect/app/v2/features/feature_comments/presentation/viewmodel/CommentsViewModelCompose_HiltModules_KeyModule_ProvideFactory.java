/*
 * Supplies the String key that registers CommentsViewModelCompose in Hilt's view model key set,
 * per the qualifier above the class. Both get and provide delegate to KeyModule.provide, and since
 * the factory keeps no state, create hands back one shared instance.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CommentsViewModelCompose_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommentsViewModelCompose_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than returning null if KeyModule.provide yields null.
    return Preconditions.checkNotNullFromProvides(CommentsViewModelCompose_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built once, when the holder class is first loaded by a create call.
     */
    private static final CommentsViewModelCompose_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentsViewModelCompose_HiltModules_KeyModule_ProvideFactory();
  }
}
