/*
 * Binds the attachment_item layout, a RelativeLayout root whose seven required children form an
 * attachment tile: add and preview images, a card, a loading spinner, a play icon, a remove
 * control that is itself a RelativeLayout, and a linear upload progress bar. Both inflate
 * overloads route to bind, which resolves the seven children in sequence and either returns a
 * fully populated binding or throws at the first gap. The constructor is private and called only
 * after every check passes, so no field of a returned binding is null.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class AttachmentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addAttachmentImage;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ImageView playButton;

  /**
   * Typed as a RelativeLayout rather than an image, so bind must find a RelativeLayout under
   * remove_item_button or the assignment fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout removeItemButton;

  @NonNull
  public final LinearProgressIndicator uploadProgress;

  @NonNull
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only provides layout params; when attachToParent is
    // true the view is added explicitly, and parent must then be non-null.
    View root = inflater.inflate(R.layout.attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private AttachmentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addAttachmentImage, @NonNull ImageView attachmentImage,
      @NonNull CardView cardView, @NonNull ProgressBar loadingSpinner,
      @NonNull ImageView playButton, @NonNull RelativeLayout removeItemButton,
      @NonNull LinearProgressIndicator uploadProgress) {
    this.rootView = rootView;
    this.addAttachmentImage = addAttachmentImage;
    this.attachmentImage = attachmentImage;
    this.cardView = cardView;
    this.loadingSpinner = loadingSpinner;
    this.playButton = playButton;
    this.removeItemButton = removeItemButton;
    this.uploadProgress = uploadProgress;
  }

  @NonNull
  public static AttachmentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // Each step sets id first and then checks the result, so after a break id names the failed
      // child; there are up to seven lookups before the return.
      id = R.id.add_attachment_image;
      ImageView addAttachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (addAttachmentImage == null) {
        break missingId;
      }

      id = R.id.attachment_image;
      ImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.remove_item_button;
      RelativeLayout removeItemButton = ViewBindings.findChildViewById(rootView, id);
      if (removeItemButton == null) {
        break missingId;
      }

      id = R.id.upload_progress;
      LinearProgressIndicator uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout top view; the seven children are passed in the
      // same order the constructor declares them.
      return new AttachmentItemBinding((RelativeLayout) rootView, addAttachmentImage,
          attachmentImage, cardView, loadingSpinner, playButton, removeItemButton, uploadProgress);
    }
    // If only upload_progress is absent, the six lookups before it succeed, id is
    // R.id.upload_progress, and the thrown message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
