/*
 * Supplies the String key under which AppointmentsViewModel is registered, qualified with
 * HiltViewModelMap.KeySet. The value comes from KeyModule.provide(). The factory holds no state,
 * so create hands back one shared instance kept in a nested holder class, and get() simply
 * forwards to the static provide().
 */
package com.lorsavex.connect.app.v2.features.feature_appointments_calendar.presentation.viewmodel;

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
    "KotlinInternalInJava"
})
public final class AppointmentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppointmentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialised only when create first touches it. The JVM's
    // class-initialisation rules therefore build the single instance lazily and exactly once, even
    // under concurrent calls.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing key fails here instead of deeper in view model lookup.
    return Preconditions.checkNotNullFromProvides(AppointmentsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AppointmentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppointmentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
