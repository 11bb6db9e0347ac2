/*
 * Base class for CheckinsActivity that runs field injection once the activity's context becomes
 * available. The constructor registers a listener that calls inject(). inject() takes the
 * activity's component, casts it to CheckinsActivity_GeneratedInjector and passes this activity
 * in. The injected flag turns every later inject() call into a no-op.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CheckinsActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_CheckinsActivity() {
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
    // The flag is set before the component call, so a nested or repeated inject() returns at once
    // instead of injecting twice.
    if (!injected) {
      injected = true;
      ((CheckinsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCheckinsActivity(UnsafeCasts.<CheckinsActivity>unsafeCast(this));
    }
  }
}
