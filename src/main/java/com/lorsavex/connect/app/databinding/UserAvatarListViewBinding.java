/*
 * Binds a layout of four circular avatar images plus a more-people-typing container with its
 * label, all under a ConstraintLayout root. inflate creates the tree, and bind resolves seven
 * child views by id in a fixed order, then adds the root itself as parentview. Any child that
 * cannot be found stops binding with an exception naming it, so every field of a returned binding
 * is non-null.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserAvatarListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar1;

  @NonNull
  public final CircleImageView avatar2;

  @NonNull
  public final CircleImageView avatar3;

  @NonNull
  public final CircleImageView avatar4;

  @NonNull
  public final RelativeLayout avatar4Container;

  @NonNull
  public final RelativeLayout morePeopleTyping;

  @NonNull
  public final TextView morePeopleTypingLabel;

  /**
   * Same object as rootView and getRoot's result; it is not looked up, so it can never be reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout parentview;

  @NonNull
  public static UserAvatarListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAvatarListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.user_avatar_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAvatarListViewBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported by name.
    int id;
    // All seven lookups share one exit: the first null breaks out to the throw. If avatar2 and
    // more_people_typing_label were both missing, only avatar2 would be reported.
    missingId: {
      id = R.id.avatar1;
      // The lookup returns null rather than throwing, which is what lets each check below turn
      // absence into the labeled break.
      CircleImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      CircleImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      CircleImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.avatar4;
      CircleImageView avatar4 = ViewBindings.findChildViewById(rootView, id);
      if (avatar4 == null) {
        break missingId;
      }

      // A missing container fails binding even when avatar4 itself was found.
      id = R.id.avatar4_container;
      RelativeLayout avatar4Container = ViewBindings.findChildViewById(rootView, id);
      if (avatar4Container == null) {
        break missingId;
      }

      id = R.id.more_people_typing;
      RelativeLayout morePeopleTyping = ViewBindings.findChildViewById(rootView, id);
      if (morePeopleTyping == null) {
        break missingId;
      }

      id = R.id.more_people_typing_label;
      TextView morePeopleTypingLabel = ViewBindings.findChildViewById(rootView, id);
      if (morePeopleTypingLabel == null) {
        break missingId;
      }

      // The root doubles as parentview; a root that is not a ConstraintLayout fails this cast
      // before the constructor runs.
      ConstraintLayout parentview = (ConstraintLayout) rootView;

      return new UserAvatarListViewBinding((ConstraintLayout) rootView, avatar1, avatar2, avatar3,
          avatar4, avatar4Container, morePeopleTyping, morePeopleTypingLabel, parentview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private UserAvatarListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar1, @NonNull CircleImageView avatar2,
      @NonNull CircleImageView avatar3, @NonNull CircleImageView avatar4,
      @NonNull RelativeLayout avatar4Container, @NonNull RelativeLayout morePeopleTyping,
      @NonNull TextView morePeopleTypingLabel, @NonNull ConstraintLayout parentview) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatar4 = avatar4;
    this.avatar4Container = avatar4Container;
    this.morePeopleTyping = morePeopleTyping;
    this.morePeopleTypingLabel = morePeopleTypingLabel;
    this.parentview = parentview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
