/*
 * Supplies the String key that registers AwardsVotingProcessesListViewModel in Hilt's view-model
 * key set, reading it from the module's KeyModule.provide().
 */
package com.lorsavex.connect.app.v3.features.feature_awards.presentation.viewmodel;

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
public final class AwardsVotingProcessesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AwardsVotingProcessesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides guards the key, so a null from the module throws at provision time.
    return Preconditions.checkNotNullFromProvides(AwardsVotingProcessesListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The factory has no fields, so a single lazily created instance is enough and is shared by
     * every create() caller.
     */
    private static final AwardsVotingProcessesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AwardsVotingProcessesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
