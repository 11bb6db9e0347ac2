/*
 * Supplies the String key under which Hilt's view model map registers MainTabViewModel, as marked
 * by the HiltViewModelMap.KeySet qualifier. Both get and the static provide delegate to
 * KeyModule.provide.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.presentation.viewmodel;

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
public final class MainTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(MainTabViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class delays creating the single shared factory until create first reads INSTANCE,
  // and JVM class initialization runs that creation once.
  private static final class InstanceHolder {
    private static final MainTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
