/*
 * Base for MainTabActivity that fills its injected fields once a context exists. The constructor
 * registers a listener that calls inject, which casts this activity to its component holder and
 * passes it to the activity component's injector.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainTabActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_MainTabActivity() {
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
    // Only the first call injects; any later call returns at once.
    if (injected) {
      return;
    }
    injected = true;
    ((MainTabActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMainTabActivity(UnsafeCasts.<MainTabActivity>unsafeCast(this));
  }
}
