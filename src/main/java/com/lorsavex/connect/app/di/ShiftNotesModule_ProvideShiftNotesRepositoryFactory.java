/*
 * Creates a ShiftNotesRepository by asking ShiftNotesModule.INSTANCE to build one around a
 * LorsavexGraphqlApi. The factory holds only the api provider and calls it on every get(), so each
 * call returns whatever the module produces at that moment.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.repository.ShiftNotesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ShiftNotesModule_ProvideShiftNotesRepositoryFactory implements Factory<ShiftNotesRepository> {
  /**
   * Final and set once, so the factory never changes its api source after construction.
   */
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public ShiftNotesModule_ProvideShiftNotesRepositoryFactory(
      Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ShiftNotesRepository get() {
    return provideShiftNotesRepository(apiProvider.get());
  }

  public static ShiftNotesModule_ProvideShiftNotesRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new ShiftNotesModule_ProvideShiftNotesRepositoryFactory(apiProvider);
  }

  public static ShiftNotesRepository provideShiftNotesRepository(LorsavexGraphqlApi api) {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ShiftNotesModule.INSTANCE.provideShiftNotesRepository(api));
  }
}
