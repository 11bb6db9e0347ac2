/*
 * Base class that makes FullScreenAttachmentActivity injectable. The constructor adds a
 * context-available listener that calls inject(), and the boolean flag keeps the component from
 * injecting the same activity more than once.
 */
package com.lorsavex.connect.app.v2.features.feature_news.presentation.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FullScreenAttachmentActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_FullScreenAttachmentActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(
        new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_FullScreenAttachmentActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Set before delegating, so a second call, for example from a subclass override, does nothing.
    if (!injected) {
      injected = true;
      ((FullScreenAttachmentActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFullScreenAttachmentActivity(UnsafeCasts.<FullScreenAttachmentActivity>unsafeCast(this));
    }
  }
}
