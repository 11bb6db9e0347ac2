/*
 * Builds an AnalyticsManager from a Context. Unlike factories that reach a module's INSTANCE, this
 * one keeps the AnalyticsModule object it was given. It passes that object, with a Context drawn
 * from the provider, into the static provideAnalyticsManager, which rejects a null result.
 */
package com.lorsavex.connect.app.di;

import android.content.Context;

import com.lorsavex.connect.app.core.analytics.AnalyticsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AnalyticsModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final AnalyticsModule module;

  /**
   * The qualifier metadata above marks this as the application context. It is fetched again on
   * every get().
   */
  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideAnalyticsManagerFactory(AnalyticsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsManager get() {
    return provideAnalyticsManager(module, contextProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsManagerFactory create(AnalyticsModule module,
      Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvideAnalyticsManagerFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static AnalyticsManager provideAnalyticsManager(AnalyticsModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsManager(context));
  }
}
