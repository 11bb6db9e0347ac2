/*
 * Abstract base activity that sets up field injection for PersonalDetailMainActivity once a
 * Context exists. The constructor registers a context-available listener that calls inject, and
 * the injected flag turns every later call into a no-op.
 */
package com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PersonalDetailMainActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_PersonalDetailMainActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_PersonalDetailMainActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting. The casts assume this object holds a component
      // implementing PersonalDetailMainActivity_GeneratedInjector and is a
      // PersonalDetailMainActivity; otherwise a ClassCastException is thrown.
      injected = true;
      ((PersonalDetailMainActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectPersonalDetailMainActivity(UnsafeCasts.<PersonalDetailMainActivity>unsafeCast(this));
    }
  }
}
