/*
 * Binds attachment_item_layout, whose CardView root holds nine required children: a
 * ConstraintLayout holder, six ImageViews, a spinner and a linear progress indicator. inflate
 * creates the tree and hands it to bind, which looks the children up one by one in declaration
 * order and constructs the binding only once all nine are found. The first absent ID ends the
 * search with a NullPointerException naming it.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class AttachmentItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView addAttachmentImage;

  @NonNull
  public final ConstraintLayout attachmentHolder;

  @NonNull
  public final ImageView closeShadow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView playShadow;

  /**
   * Here an ImageView, whereas attachment_item exposes a RelativeLayout under the same field name,
   * so code handling both bindings cannot treat this field as one type.
   */
  @NonNull
  public final ImageView removeItemButton;

  @NonNull
  public final LinearProgressIndicator uploadProgress;

  @NonNull
  public static AttachmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only shapes layout params; addView runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.attachment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  private AttachmentItemLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView addAttachmentImage, @NonNull ConstraintLayout attachmentHolder,
      @NonNull ImageView closeShadow, @NonNull ImageView image, @NonNull ProgressBar loadingSpinner,
      @NonNull ImageView playButton, @NonNull ImageView playShadow,
      @NonNull ImageView removeItemButton, @NonNull LinearProgressIndicator uploadProgress) {
    this.rootView = rootView;
    this.addAttachmentImage = addAttachmentImage;
    this.attachmentHolder = attachmentHolder;
    this.closeShadow = closeShadow;
    this.image = image;
    this.loadingSpinner = loadingSpinner;
    this.playButton = playButton;
    this.playShadow = playShadow;
    this.removeItemButton = removeItemButton;
    this.uploadProgress = uploadProgress;
  }

  @NonNull
  public static AttachmentItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.add_attachment_image;
      // Lookups search all descendants of the CardView, so a child may sit at any depth below the
      // root, including inside attachment_holder.
      ImageView addAttachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (addAttachmentImage == null) {
        break missingId;
      }

      id = R.id.attachment_holder;
      ConstraintLayout attachmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (attachmentHolder == null) {
        break missingId;
      }

      id = R.id.close_shadow;
      ImageView closeShadow = ViewBindings.findChildViewById(rootView, id);
      if (closeShadow == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.play_shadow;
      ImageView playShadow = ViewBindings.findChildViewById(rootView, id);
      if (playShadow == null) {
        break missingId;
      }

      id = R.id.remove_item_button;
      ImageView removeItemButton = ViewBindings.findChildViewById(rootView, id);
      if (removeItemButton == null) {
        break missingId;
      }

      id = R.id.upload_progress;
      LinearProgressIndicator uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      // The root cast requires the inflated top view to be a CardView; the nine children follow
      // the constructor's parameter order.
      return new AttachmentItemLayoutBinding((CardView) rootView, addAttachmentImage,
          attachmentHolder, closeShadow, image, loadingSpinner, playButton, playShadow,
          removeItemButton, uploadProgress);
    }
    // If play_shadow is absent, the six lookups before it succeed, the checks stop there, and
    // remove_item_button and upload_progress are never searched; id names play_shadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
