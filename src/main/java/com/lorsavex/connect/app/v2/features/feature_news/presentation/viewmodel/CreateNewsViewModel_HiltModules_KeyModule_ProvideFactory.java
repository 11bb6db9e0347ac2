/*
 * Supplies the string that registers CreateNewsViewModel in Hilt's view model key set, taking it
 * from CreateNewsViewModel_HiltModules.KeyModule.provide. get and the static provide return the
 * same checked value, and create returns one shared factory.
 */
package com.lorsavex.connect.app.v2.features.feature_news.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CreateNewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateNewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so a null key never reaches the
    // set.
    return Preconditions.checkNotNullFromProvides(CreateNewsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates INSTANCE lazily on the first call to create, and the JVM's class
   * initialisation makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final CreateNewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateNewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
