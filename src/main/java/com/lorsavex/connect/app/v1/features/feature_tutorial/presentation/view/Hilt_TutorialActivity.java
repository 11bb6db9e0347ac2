/*
 * Base class that supplies Hilt injection to TutorialActivity. Each constructor registers a
 * context-available listener, and that listener calls inject once when the activity receives its
 * context. The activity component manager is created lazily, with double-checked locking, on first
 * use. In onCreate the activity fetches a SavedStateHandleHolder when the application is a Hilt
 * component manager, and it clears that holder in onDestroy.
 */
package com.lorsavex.connect.app.v1.features.feature_tutorial.presentation.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TutorialActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked locking in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that field injection happens at most once per instance, even if the context
   * listener fires again.
   */
  private boolean injected = false;

  Hilt_TutorialActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_TutorialActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Registering the listener in the constructor makes injection run during ComponentActivity's
   * onCreate, before subclass code reads injected fields.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Keeps track of the {@link SavedStateHandleHolder} so that it can be cleared
   * when the activity is destroyed.
   */
  private void initSavedStateHandleHolder() {
    // When the application is not a Hilt component manager, the holder stays null and onDestroy
    // skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

      // Supply the default creation extras when the holder is invalid.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns the ActivityComponentManager to be used by this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first unlocked check skips locking once the manager exists. The second check, inside the
    // lock, stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt-annotated view models come from the activity
    // component, while other view models fall back to the original factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /** Injects the component if Hilt has not yet injected it. */
  protected void inject() {
    if (!injected) {
      // The flag is set before the injection call, so a re-entrant call cannot inject twice.
      injected = true;
      ((TutorialActivity_GeneratedInjector) generatedComponent()).injectTutorialActivity(UnsafeCasts.<TutorialActivity>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already injected the
    // activity.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Null until onCreate finds a Hilt application, and cleared in onDestroy.
   */
  private SavedStateHandleHolder savedStateHandleHolder;
}
