/*
 * Binds the bottom sheet's two buttons to its click handlers, and undoes that binding on unbind.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsavex.connect.app.R;

public class NotificationBottomDialogFragment_ViewBinding implements Unbinder {
  private NotificationBottomDialogFragment target;

  private View archiveNotificationButton;

  private View markReadButton;

  @UiThread
  public NotificationBottomDialogFragment_ViewBinding(final NotificationBottomDialogFragment target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, naming the handler in its
    // message.
    archiveNotificationButton = Utils.findRequiredView(source, R.id.btn_archive_notification, "method 'onBtnArchiveNotificationClick'");
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not fire the handler twice.
    archiveNotificationButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnArchiveNotificationClick(p0);
      }
    });
    markReadButton = Utils.findRequiredView(source, R.id.btn_mark_read, "method 'onBtnMarkReadClick'");
    markReadButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnMarkReadClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops the views' references to the fragment.
    archiveNotificationButton.setOnClickListener(null);
    archiveNotificationButton = null;
    markReadButton.setOnClickListener(null);
    markReadButton = null;
  }
}
