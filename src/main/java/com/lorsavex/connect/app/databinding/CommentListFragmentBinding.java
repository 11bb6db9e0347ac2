/*
 * Binds the CommentsList view of R.layout.comment_list_fragment, whose root is a ConstraintLayout.
 * Inflation through either overload and direct binding of an existing view both go through bind.
 * bind finds R.id.comment_list below the root or throws NullPointerException naming it.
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
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.CommentsList;

public final class CommentListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommentsList commentList;

  private CommentListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommentsList commentList) {
    this.rootView = rootView;
    this.commentList = commentList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.comment_list;
      CommentsList commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup succeeds, so a root of another type throws
      // ClassCastException.
      return new CommentListFragmentBinding((ConstraintLayout) rootView, commentList);
    }
    // id can only be R.id.comment_list here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
