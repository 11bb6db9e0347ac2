/*
 * Binds the custom_dialog layout, a RelativeLayout root holding title and message TextViews, a
 * close ImageView and two MaterialButtons with the ids button_fill and button_plain. inflate
 * passes the new view to bind. bind looks up the five children in the order button_fill,
 * button_plain, close, dialogMessage_textView, dialogTitle_textView and throws naming the first
 * one absent.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.button.MaterialButton;

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both buttons share a type. The constructor takes buttonFill before buttonPlain, and swapping
   * them at the call in bind would still compile.
   */
  @NonNull
  public final MaterialButton buttonFill;

  @NonNull
  public final MaterialButton buttonPlain;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView dialogMessageTextView;

  @NonNull
  public final TextView dialogTitleTextView;

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. Attachment happens below on request,
    // and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private CustomDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonFill, @NonNull MaterialButton buttonPlain,
      @NonNull ImageView close, @NonNull TextView dialogMessageTextView,
      @NonNull TextView dialogTitleTextView) {
    this.rootView = rootView;
    this.buttonFill = buttonFill;
    this.buttonPlain = buttonPlain;
    this.close = close;
    this.dialogMessageTextView = dialogMessageTextView;
    this.dialogTitleTextView = dialogTitleTextView;
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_fill;
      MaterialButton buttonFill = ViewBindings.findChildViewById(rootView, id);
      if (buttonFill == null) {
        break missingId;
      }

      id = R.id.button_plain;
      MaterialButton buttonPlain = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlain == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // These ids mix camelCase and underscores, as in dialogMessage_textView, while the field
      // name drops the underscore. Search the layout by the id, not by the field name.
      id = R.id.dialogMessage_textView;
      TextView dialogMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageTextView == null) {
        break missingId;
      }

      id = R.id.dialogTitle_textView;
      TextView dialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTextView == null) {
        break missingId;
      }

      // Example: if only close is absent, the two buttons pass, id is left at R.id.close and the
      // message names that id. A root that is not a RelativeLayout throws ClassCastException here
      // instead.
      return new CustomDialogBinding((RelativeLayout) rootView, buttonFill, buttonPlain, close,
          dialogMessageTextView, dialogTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
