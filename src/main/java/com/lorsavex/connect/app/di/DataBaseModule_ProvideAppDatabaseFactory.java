/*
 * Produces the LorsavexAppDatabase by taking an application Context from its provider and passing
 * it to DataBaseModule's provideAppDatabase. The context is resolved inside get, and the result
 * goes through a null check before it is returned.
 */
package com.lorsavex.connect.app.di;

import android.content.Context;

import com.lorsavex.connect.app.core.architecture.data.repository.datasource.local.LorsavexAppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata binds the Context dependency to the Hilt application context rather than
 * an activity context. The Singleton scope is recorded but not enforced by get, which calls the
 * module again on each use.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataBaseModule_ProvideAppDatabaseFactory implements Factory<LorsavexAppDatabase> {
  private final Provider<Context> appContextProvider;

  public DataBaseModule_ProvideAppDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LorsavexAppDatabase get() {
    // The context is fetched per call, so the database is never built merely by constructing this
    // factory.
    return provideAppDatabase(appContextProvider.get());
  }

  public static DataBaseModule_ProvideAppDatabaseFactory create(
      Provider<Context> appContextProvider) {
    return new DataBaseModule_ProvideAppDatabaseFactory(appContextProvider);
  }

  public static LorsavexAppDatabase provideAppDatabase(Context appContext) {
    // Throws NullPointerException if the module yields no database.
    return Preconditions.checkNotNullFromProvides(DataBaseModule.INSTANCE.provideAppDatabase(appContext));
  }
}
