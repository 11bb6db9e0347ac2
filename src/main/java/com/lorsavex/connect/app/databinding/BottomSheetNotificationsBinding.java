/*
 * Gives typed access to the two TextViews of the R.layout.bottom_sheet_notifications layout. Both
 * inflate overloads end in bind, which finds btn_archive_notification and then btn_mark_read below
 * the root. It builds the binding only if both exist; otherwise it throws NullPointerException
 * naming the first missing id.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

public final class BottomSheetNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnArchiveNotification;

  @NonNull
  public final TextView btnMarkRead;

  private BottomSheetNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnArchiveNotification, @NonNull TextView btnMarkRead) {
    this.rootView = rootView;
    this.btnArchiveNotification = btnArchiveNotification;
    this.btnMarkRead = btnMarkRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNotificationsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_archive_notification;
      TextView btnArchiveNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnArchiveNotification == null) {
        break missingId;
      }

      id = R.id.btn_mark_read;
      TextView btnMarkRead = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkRead == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a root of another type passes both
      // lookups and then fails with ClassCastException.
      return new BottomSheetNotificationsBinding((LinearLayout) rootView, btnArchiveNotification,
          btnMarkRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
