/*
 * Holds typed references to the views of the full-screen attachment layout so callers can reach
 * them without their own lookups. Either inflate overload inflates the layout and hands its root
 * to bind. A caller with an existing root can call bind directly. bind resolves nine child views
 * by id in a fixed order and builds the instance only if all of them exist; otherwise it throws,
 * naming the first absent id. The private constructor sets every field once, so a binding always
 * points at the hierarchy it was built from.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

import tech.picnic.fingerpaintview.FingerPaintImageView;

public final class ActivityFullScreenAttachmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton clearBtn;

  @NonNull
  public final FrameLayout frameImage;

  /**
   * Two image views are bound under separate ids, a PhotoView and a FingerPaintImageView, and both
   * must exist for bind to succeed.
   */
  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final FingerPaintImageView imageViewEditable;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final LinearLayout videoLayoutView;

  @NonNull
  public final PlayerView videoView;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a view.
   */
  private ActivityFullScreenAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton clearBtn, @NonNull FrameLayout frameImage,
      @NonNull PhotoView imageView, @NonNull FingerPaintImageView imageViewEditable,
      @NonNull PDFView pdfView, @NonNull ProgressBar progress, @NonNull MaterialButton saveBtn,
      @NonNull LinearLayout videoLayoutView, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.frameImage = frameImage;
    this.imageView = imageView;
    this.imageViewEditable = imageViewEditable;
    this.pdfView = pdfView;
    this.progress = progress;
    this.saveBtn = saveBtn;
    this.videoLayoutView = videoLayoutView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind runs on that root; the parent is still passed so the root's layout
    // attributes are resolved against it.
    View root = inflater.inflate(R.layout.activity_full_screen_attachment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the id
    // that failed.
    missingId: {
      id = R.id.clear_btn;
      MaterialButton clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.frame_image;
      FrameLayout frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.image_view;
      PhotoView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_editable;
      FingerPaintImageView imageViewEditable = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditable == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.save_btn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.video_layout_view;
      LinearLayout videoLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (videoLayoutView == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; if the root is not a RelativeLayout, the cast
      // throws a ClassCastException here instead.
      return new ActivityFullScreenAttachmentBinding((RelativeLayout) rootView, clearBtn,
          frameImage, imageView, imageViewEditable, pdfView, progress, saveBtn, videoLayoutView,
          videoView);
    }
    // Example: if clear_btn is absent, the first check breaks with id equal to R.id.clear_btn, and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
