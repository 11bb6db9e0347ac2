/*
 * Binds the comments_options_bottom_sheet layout, a NestedScrollView root holding two LinearLayout
 * rows with the ids delete_comment_btn and edit_comment_btn. inflate hands its result straight to
 * bind. bind finds both rows by id and throws naming the first one absent, so a successful binding
 * always carries both.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

public final class CommentsOptionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as a LinearLayout rather than a Button, so a listener set here applies to the whole row
   * container.
   */
  @NonNull
  public final LinearLayout deleteCommentBtn;

  @NonNull
  public final LinearLayout editCommentBtn;

  @NonNull
  public static CommentsOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is attached below only on request, and a
    // null parent with a true flag throws at addView.
    View root = inflater.inflate(R.layout.comments_options_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  private CommentsOptionsBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout deleteCommentBtn, @NonNull LinearLayout editCommentBtn) {
    this.rootView = rootView;
    this.deleteCommentBtn = deleteCommentBtn;
    this.editCommentBtn = editCommentBtn;
  }

  @NonNull
  public static CommentsOptionsBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.delete_comment_btn;
      LinearLayout deleteCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteCommentBtn == null) {
        break missingId;
      }

      id = R.id.edit_comment_btn;
      LinearLayout editCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (editCommentBtn == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or the cast throws ClassCastException. Example: the
      // delete row is present and the edit row is absent, so id holds R.id.edit_comment_btn and
      // getResourceName puts that name in the message.
      return new CommentsOptionsBottomSheetBinding((NestedScrollView) rootView, deleteCommentBtn,
          editCommentBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
