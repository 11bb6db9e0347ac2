/*
 * Binds the comment-reply toolbar layout, whose root is a Toolbar. bind looks up two children,
 * next_layout and title, and then uses the root itself as the toolbar field, so toolbar and
 * getRoot return the same object. If either child is missing, an exception naming it is thrown
 * instead.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

public final class ToolbarCommentReplyBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ConstraintLayout nextLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public static ToolbarCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attaching waits for addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.toolbar_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCommentReplyBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.next_layout;
      ConstraintLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No lookup is made for the toolbar, so it can never be the view reported missing; a root
      // that is not a Toolbar fails this cast with a ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarCommentReplyBinding((Toolbar) rootView, nextLayout, title, toolbar);
    }
    // Reached only through a break, when id still holds next_layout or title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ToolbarCommentReplyBinding(@NonNull Toolbar rootView,
      @NonNull ConstraintLayout nextLayout, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.nextLayout = nextLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }
}
