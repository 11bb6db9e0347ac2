/*
 * Inflates the comment_reply_fragment layout and holds typed references to its ConstraintLayout
 * root, the chat bottom bar, the comment list and a nested toolbar binding. Both inflate overloads
 * end in bind. bind resolves each child by id in a fixed order and throws with the resource name
 * of the first one that is absent. The toolbar child is wrapped by
 * ToolbarCommentReplyBinding.bind, so the toolbar's own required views are checked as well.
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
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.CommentsList;

public final class CommentReplyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatBottomBarView chatBottomBar;

  @NonNull
  public final CommentsList commentList;

  /**
   * Stored as a nested binding built from the toolbar child view, so callers reach the toolbar's
   * inner views through this object.
   */
  @NonNull
  public final ToolbarCommentReplyBinding toolbar;

  @NonNull
  public static CommentReplyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentReplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view. Attaching
    // happens below only when asked, so a true flag with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.comment_reply_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private CommentReplyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatBottomBarView chatBottomBar, @NonNull CommentsList commentList,
      @NonNull ToolbarCommentReplyBinding toolbar) {
    this.rootView = rootView;
    this.chatBottomBar = chatBottomBar;
    this.commentList = commentList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CommentReplyFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chat_bottom_bar;
      ChatBottomBarView chatBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (chatBottomBar == null) {
        break missingId;
      }

      id = R.id.comment_list;
      CommentsList commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // If the toolbar view lacks one of its own required children, this nested bind throws before
      // the outer binding is built.
      ToolbarCommentReplyBinding binding_toolbar = ToolbarCommentReplyBinding.bind(toolbar);

      // The cast throws ClassCastException when the root is not a ConstraintLayout. Example: the
      // bottom bar is found but comment_list is absent, so id is left at R.id.comment_list and the
      // message names that id.
      return new CommentReplyFragmentBinding((ConstraintLayout) rootView, chatBottomBar,
          commentList, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
