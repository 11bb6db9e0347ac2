/*
 * Binds the views of R.layout.chat_bottom_bar_view: a ComposeView, a MentionsEditText, a send
 * ImageView and a CircleImageView avatar under a ConstraintLayout root. bind looks them up in a
 * fixed order and builds the binding only when all four are found; otherwise it throws
 * NullPointerException naming the first missing id. parentView is not looked up: it is the root
 * itself, so parentView and getRoot() return the same object.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.ui.legacy.view.inputs.MentionsEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatBottomBarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView mentionComposable;

  @NonNull
  public final MentionsEditText mentionsEditText;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final CircleImageView userAvatar;

  private ChatBottomBarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView mentionComposable, @NonNull MentionsEditText mentionsEditText,
      @NonNull ConstraintLayout parentView, @NonNull ImageView sendButton,
      @NonNull CircleImageView userAvatar) {
    this.rootView = rootView;
    this.mentionComposable = mentionComposable;
    this.mentionsEditText = mentionsEditText;
    this.parentView = parentView;
    this.sendButton = sendButton;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView below does that, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.chat_bottom_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomBarViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mention_composable;
      ComposeView mentionComposable = ViewBindings.findChildViewById(rootView, id);
      if (mentionComposable == null) {
        break missingId;
      }

      id = R.id.mentions_edit_text;
      MentionsEditText mentionsEditText = ViewBindings.findChildViewById(rootView, id);
      if (mentionsEditText == null) {
        break missingId;
      }

      // parentView is taken from the root between two lookups. The cast to ConstraintLayout
      // therefore fails with ClassCastException only after mention_composable and
      // mentions_edit_text have been found.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      // id moves on to each next view before its lookup. For example, if send_button is missing,
      // the break leaves id at R.id.send_button and user_avatar is never searched.
      id = R.id.send_button;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      return new ChatBottomBarViewBinding((ConstraintLayout) rootView, mentionComposable,
          mentionsEditText, parentView, sendButton, userAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
