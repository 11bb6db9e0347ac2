/*
 * Supplies SharedPreferencesRepository from an Android Context. Unlike the API-based factories, it
 * keeps a PreferencesModule object and calls the provides method on that instance instead of on a
 * static INSTANCE.
 */
package com.lorsavex.connect.app.di;

import android.content.Context;

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata means the Context injected here is the one bound as the application
 * context, not an Activity context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PreferencesModule_ProvideSharedPreferencesRepositoryFactory implements Factory<SharedPreferencesRepository> {
  /**
   * Supplied at construction, so the module must exist before this factory is created.
   */
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvideSharedPreferencesRepositoryFactory(PreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesRepository get() {
    return provideSharedPreferencesRepository(module, contextProvider.get());
  }

  public static PreferencesModule_ProvideSharedPreferencesRepositoryFactory create(
      PreferencesModule module, Provider<Context> contextProvider) {
    return new PreferencesModule_ProvideSharedPreferencesRepositoryFactory(module, contextProvider);
  }

  public static SharedPreferencesRepository provideSharedPreferencesRepository(
      PreferencesModule instance, Context context) {
    // Throws NullPointerException if the module instance returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferencesRepository(context));
  }
}
