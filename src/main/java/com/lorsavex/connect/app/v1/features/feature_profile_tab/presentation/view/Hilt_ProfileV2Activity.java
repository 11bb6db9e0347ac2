/*
 * Base class of ProfileV2Activity that performs Hilt field injection. The constructor registers a
 * listener, and when the activity's context becomes available that listener calls inject. inject
 * fetches the activity's component and passes the activity to its injector, which fills the
 * injected fields.
 */
package com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProfileV2Activity extends BaseActivity {
  /**
   * Set on the first inject, so later calls from the listener or from elsewhere inject nothing
   * more.
   */
  private boolean injected = false;

  Hilt_ProfileV2Activity() {
    super();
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
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call does nothing.
      injected = true;
      ((ProfileV2Activity_GeneratedInjector) ((GeneratedComponentManagerHolder) (UnsafeCasts.<ProfileV2Activity>unsafeCast(this))).generatedComponent()).injectProfileV2Activity((ProfileV2Activity) (UnsafeCasts.<ProfileV2Activity>unsafeCast(this)));
    }
  }
}
