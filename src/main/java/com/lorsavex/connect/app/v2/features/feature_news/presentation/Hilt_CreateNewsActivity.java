/*
 * Base class that makes CreateNewsActivity injectable. Its constructor registers a
 * context-available listener, so injection runs once the activity's context is attached and before
 * subclass code can use injected members.
 */
package com.lorsavex.connect.app.v2.features.feature_news.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CreateNewsActivity extends BaseActivity {
  /**
   * Guards inject(), so repeated calls from the listener or subclasses inject only once.
   */
  private boolean injected = false;

  Hilt_CreateNewsActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(
        new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_CreateNewsActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag is set before the entry point is called, so any nested call to inject() returns at
    // once.
    if (!injected) {
      injected = true;
      ((CreateNewsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCreateNewsActivity(UnsafeCasts.<CreateNewsActivity>unsafeCast(this));
    }
  }
}
