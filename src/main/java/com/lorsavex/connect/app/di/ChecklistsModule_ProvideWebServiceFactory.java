package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A provider-method equivalent of the {@link ChecklistsModule#provideWebService()} method.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChecklistsModule_ProvideWebServiceFactory implements Factory<LorsavexGraphqlApi> {
  /**
   * The web service has no dependencies, so get() only delegates to the static method.
   */
  @Override
  public LorsavexGraphqlApi get() {
    return provideWebService();
  }

  public static ChecklistsModule_ProvideWebServiceFactory create() {
    // create() always returns the same factory object. The holder class is initialised on first
    // access, and the JVM makes that thread-safe without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static LorsavexGraphqlApi provideWebService() {
    // A null LorsavexGraphqlApi from the module is turned into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(ChecklistsModule.INSTANCE.provideWebService());
  }

  private static final class InstanceHolder {
    private static final ChecklistsModule_ProvideWebServiceFactory INSTANCE = new ChecklistsModule_ProvideWebServiceFactory();
  }
}
