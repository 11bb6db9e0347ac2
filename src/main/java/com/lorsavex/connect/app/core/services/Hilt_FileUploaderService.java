/*
 * Base service that builds a per-service dependency component on demand and injects the subclass
 * before the framework's onCreate runs. componentManager uses double-checked locking, so
 * concurrent first calls still build only one ServiceComponentManager. generatedComponent
 * delegates to that manager. inject casts the component to FileUploaderService_GeneratedInjector
 * and passes this object as a FileUploaderService, so the concrete instance must be one.
 */
package com.lorsavex.connect.app.core.services;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FileUploaderService extends Service implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unsynchronized first null check sees a fully built manager once another thread
   * has published it.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so repeated inject calls do nothing and fields are written only once per
   * instance.
   */
  private boolean injected = false;

  Hilt_FileUploaderService() {
  }

  /**
   * Returns the component manager, creating it lazily on first use.
   */
  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ServiceComponentManager. Subclasses may override this.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  public void onCreate() {
    // Injection runs before super.onCreate, so injected fields are already set for any code that
    // runs during creation.
    inject();
    super.onCreate();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FileUploaderService_GeneratedInjector) generatedComponent()).injectFileUploaderService(UnsafeCasts.<FileUploaderService>unsafeCast(this));
    }
  }
}
