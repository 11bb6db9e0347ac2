/*
 * Base for NotificationsTabActivity that arranges field injection. The constructor registers a
 * listener, and when the activity's context becomes available the listener calls inject. That asks
 * the activity's component for its injector and fills the fields once.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NotificationsTabActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_NotificationsTabActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The guard keeps a repeat call from injecting twice.
    if (!injected) {
      injected = true;
      ((NotificationsTabActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectNotificationsTabActivity(UnsafeCasts.<NotificationsTabActivity>unsafeCast(this));
    }
  }
}
