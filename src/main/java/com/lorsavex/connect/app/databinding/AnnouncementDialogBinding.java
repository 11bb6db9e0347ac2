/*
 * Binds the announcement_dialog layout: a LinearLayout root holding close and go buttons, an
 * image, a message and a title. inflate builds the tree and passes it to bind, which resolves the
 * five children in the order the fields are listed and returns a binding only when every one is
 * found. Otherwise it throws with the resource name of the first absent child.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class AnnouncementDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnGo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public static AnnouncementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; the addView below runs only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.announcement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private AnnouncementDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialButton btnGo, @NonNull ImageView image,
      @NonNull MaterialTextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGo = btnGo;
    this.image = image;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public static AnnouncementDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so if several children are missing only the first is reported,
      // for example btn_close before btn_go.
      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_go;
      MaterialButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      // findChildViewById returns the found view cast to the variable's type, so a view with this
      // ID that is not a MaterialTextView fails with ClassCastException rather than yielding null.
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout, or it throws
      // ClassCastException after all lookups succeed.
      return new AnnouncementDialogBinding((LinearLayout) rootView, btnClose, btnGo, image, message,
          title);
    }
    // id holds the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
