/*
 * Binds the comment dialog layout, whose only required child is the ChatBottomBarView with id
 * comment_input. inflate inflates R.layout.fragment_comment_dialog and passes the result to bind.
 * bind throws a NullPointerException naming that id if the input is absent, and otherwise casts
 * the root to ConstraintLayout.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.ui.legacy.view.chatBottomBar.ChatBottomBarView;

public final class FragmentCommentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatBottomBarView commentInput;

  private FragmentCommentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatBottomBarView commentInput) {
    this.rootView = rootView;
    this.commentInput = commentInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds to the parent by hand, so attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, comment_input is the only id this block can report as missing.
      id = R.id.comment_input;
      ChatBottomBarView commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      return new FragmentCommentDialogBinding((ConstraintLayout) rootView, commentInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
