/*
 * Provides a BugReportRepository built from a LorsavexGraphqlApi. get() fetches the api from its
 * provider, then provideBugReportRepository passes it to BugReportModule.INSTANCE and throws if
 * the module yields null.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v3.features.feature_bug_reporting.data.repository.BugReportRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BugReportModule_ProvideBugReportRepositoryFactory implements Factory<BugReportRepository> {
  /**
   * Read only inside get(), and again on each call.
   */
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public BugReportModule_ProvideBugReportRepositoryFactory(
      Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BugReportRepository get() {
    return provideBugReportRepository(apiProvider.get());
  }

  /**
   * Each create() call returns a distinct factory that wraps the given provider.
   */
  public static BugReportModule_ProvideBugReportRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new BugReportModule_ProvideBugReportRepositoryFactory(apiProvider);
  }

  /**
   * Static entry point for when the api is already resolved.
   */
  public static BugReportRepository provideBugReportRepository(LorsavexGraphqlApi api) {
    return Preconditions.checkNotNullFromProvides(BugReportModule.INSTANCE.provideBugReportRepository(api));
  }
}
