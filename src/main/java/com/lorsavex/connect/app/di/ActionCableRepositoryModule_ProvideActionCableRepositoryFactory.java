/*
 * Supplies an ActionCableRepository that needs no inputs: get() and the static
 * provideActionCableRepository both call the same-named method on
 * ActionCableRepositoryModule.INSTANCE and reject a null result. create() hands out one shared
 * factory object.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.v2.features.feature_maintab.repository.ActionCableRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ActionCableRepositoryModule_ProvideActionCableRepositoryFactory implements Factory<ActionCableRepository> {
  @Override
  public ActionCableRepository get() {
    return provideActionCableRepository();
  }

  /**
   * Always returns the same holder instance. The factory has no fields, so one object can serve
   * every caller.
   */
  public static ActionCableRepositoryModule_ProvideActionCableRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActionCableRepository provideActionCableRepository() {
    return Preconditions.checkNotNullFromProvides(ActionCableRepositoryModule.INSTANCE.provideActionCableRepository());
  }

  /**
   * The nested holder class is initialised on first access to INSTANCE, so the factory is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final ActionCableRepositoryModule_ProvideActionCableRepositoryFactory INSTANCE = new ActionCableRepositoryModule_ProvideActionCableRepositoryFactory();
  }
}
