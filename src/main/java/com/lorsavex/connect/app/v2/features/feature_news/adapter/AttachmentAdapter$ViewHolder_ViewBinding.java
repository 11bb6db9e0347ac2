/*
 * Binds the six views of an attachment row to the fields of AttachmentAdapter.ViewHolder and
 * clears them again. The constructor looks up each view by id in source and casts it to the
 * field's type. unbind nulls the same fields and may run only once per binding.
 */
package com.lorsavex.connect.app.v2.features.feature_news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsavex.connect.app.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public class AttachmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttachmentAdapter.ViewHolder target;

  @UiThread
  public AttachmentAdapter$ViewHolder_ViewBinding(AttachmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted field name goes into that error message.
    target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.attachment_image, "field 'attachmentImage'", ImageView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.play_button, "field 'playButton'", ImageView.class);
    target.addAttachmentImage = Utils.findRequiredViewAsType(source, R.id.add_attachment_image, "field 'addAttachmentImage'", ImageView.class);
    target.loading_spinner = Utils.findRequiredViewAsType(source, R.id.loading_spinner, "field 'loading_spinner'", ProgressBar.class);
    target.uploadProgress = Utils.findRequiredViewAsType(source, R.id.upload_progress, "field 'uploadProgress'", LinearProgressIndicator.class);
    target.removeItemButton = Utils.findRequiredViewAsType(source, R.id.remove_item_button, "field 'removeItemButton'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attachmentImage = null;
    target.playButton = null;
    target.addAttachmentImage = null;
    target.loading_spinner = null;
    target.uploadProgress = null;
    target.removeItemButton = null;
  }
}
