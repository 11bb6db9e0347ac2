/*
 * Binds the views of R.layout.comment_edit_dialog: two MaterialButtons, a ComposeView and a
 * TextView under a ConstraintLayout root. Either inflate overload leads to bind, which looks up
 * the four ids in order and returns a binding only if all are present. The first absent id is
 * named in a NullPointerException. The root is kept private and returned by getRoot().
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.button.MaterialButton;

public final class CommentEditDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton editCommentAcceptBtn;

  @NonNull
  public final MaterialButton editCommentCancelBtn;

  @NonNull
  public final ComposeView mentionComposable;

  @NonNull
  public final TextView title;

  private CommentEditDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton editCommentAcceptBtn, @NonNull MaterialButton editCommentCancelBtn,
      @NonNull ComposeView mentionComposable, @NonNull TextView title) {
    this.rootView = rootView;
    this.editCommentAcceptBtn = editCommentAcceptBtn;
    this.editCommentCancelBtn = editCommentCancelBtn;
    this.mentionComposable = mentionComposable;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.comment_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentEditDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order matters only for the error. With both buttons missing, id is
      // R.id.edit_comment_accept_btn when the block breaks, so only that name appears in the
      // message.
      id = R.id.edit_comment_accept_btn;
      MaterialButton editCommentAcceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (editCommentAcceptBtn == null) {
        break missingId;
      }

      id = R.id.edit_comment_cancel_btn;
      MaterialButton editCommentCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (editCommentCancelBtn == null) {
        break missingId;
      }

      id = R.id.mention_composable;
      ComposeView mentionComposable = ViewBindings.findChildViewById(rootView, id);
      if (mentionComposable == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The ConstraintLayout cast happens here, so a
      // root of another type throws ClassCastException instead.
      return new CommentEditDialogBinding((ConstraintLayout) rootView, editCommentAcceptBtn,
          editCommentCancelBtn, mentionComposable, title);
    }
    // getResourceName gives the full resource name, in package:type/entry form, for the current
    // value of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
