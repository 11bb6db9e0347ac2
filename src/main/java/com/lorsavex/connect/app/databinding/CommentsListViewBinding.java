/*
 * Wraps the comments_list_view layout: a ConstraintLayout root with a RecyclerView for comments
 * and a TextView for the no-comments message. Callers inflate or bind once, then use the two
 * public fields directly. bind rejects a layout that lacks either child, so a returned binding
 * always holds both.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

public final class CommentsListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final TextView noCommentsMessage;

  @NonNull
  public static CommentsListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. addView below attaches the view
    // when asked, and in that case the parent must be non-null.
    View root = inflater.inflate(R.layout.comments_list_view, parent, false);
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

  private CommentsListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commentsList, @NonNull TextView noCommentsMessage) {
    this.rootView = rootView;
    this.commentsList = commentsList;
    this.noCommentsMessage = noCommentsMessage;
  }

  @NonNull
  public static CommentsListViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both views are absent, the error names
      // comments_list, never no_comments_message.
      id = R.id.comments_list;
      RecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = R.id.no_comments_message;
      TextView noCommentsMessage = ViewBindings.findChildViewById(rootView, id);
      if (noCommentsMessage == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new CommentsListViewBinding((ConstraintLayout) rootView, commentsList,
          noCommentsMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
