/*
 * Feeds a RecyclerView with attachment tiles built from a list of File items, optionally led by an
 * add tile and optionally with remove buttons. onBindViewHolder maps each adapter position to a
 * list index and picks a preview URL. It loads that URL with Glide, then sets the spinner, play
 * icon and upload bar from the load result and the upload progress. ViewHolder holds the row's
 * views and wires the click listeners. The list is held by reference, and setAttachmentList swaps
 * it without notifying the RecyclerView.
 */
package com.lorsavex.connect.app.v2.features.feature_news.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsavex.connect.app.LorsavexApplication;
import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.core.model.File;
import com.lorsavex.connect.app.v2.features.feature_news.presentation.CreateNewsActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.List;

public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Receives clicks on whole attachment rows; the add tile never uses it.
     */
    private final OnItemClickListener listener;
    /**
     * Receives remove-button clicks; may be null, and then no remove listener is attached.
     */
    private final OnItemClickListener removeItemListener;

    /**
     * Both flags are unboxed on every count and bind, so they must not be null; when
     * showAddItemsButton is true, position 0 is the add tile and every file moves down one
     * position.
     */
    private final Boolean showAddItemsButton;
    private final Boolean showDeleteButton;

    private List<File> attachmentList;

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items before it are removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only at the same
        // position, and visibility set on one row, such as the add icon or play icon, never
        // carries over to another.
        return position;
    }

    @Override
    public int getItemCount() {
        // Example: with the add tile and three files the count is 4; without the tile it is 3.
        if (showAddItemsButton) {
            return this.attachmentList.size() + 1;
        } else {
            return this.attachmentList.size();
        }
    }

    @NonNull
    @Override
    public AttachmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same layout, so viewType is ignored.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.attachment_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AttachmentAdapter.ViewHolder holder, final int position) {
        String mediaUrl;
        File attachmentItem;

        if (this.showAddItemsButton) {
            // The add tile shows only the add icon and returns before any attachment work; its
            // click calls addAttachmentClick only when the context's class is exactly
            // CreateNewsActivity, so a subclass fails the check.
            if (position == 0) {
                holder.addAttachmentImage.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(v -> {
                    if (mContext.getClass() == CreateNewsActivity.class) {
                        ((CreateNewsActivity) mContext).addAttachmentClick();
                    }
                });
                holder.removeItemButton.setVisibility(View.GONE);
                return;
            } else {
                // Shifted by the add tile: position 2 reads attachmentList.get(1).
                attachmentItem = attachmentList.get(position -1);
                // The spinner stays until a listener callback below hides it; Glide gets the
                // application context, so the request follows the app's lifecycle and not the host
                // screen's.
                holder.loading_spinner.setVisibility(View.VISIBLE);

                // Set preview image will be displayed
                if (attachmentItem.isImage() || attachmentItem.isVideo()) {
                    mediaUrl = attachmentItem.getUrl();
                } else {
                    mediaUrl = attachmentItem.getThumb();
                }

                // Show image/thumbnail
                Glide.with(LorsavexApplication.getContext())
                        .load(mediaUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .dontAnimate()
                        .listener(new RequestListener<Drawable>() {
                            // The request caches the fetched source data on disk and skips the
                            // transition animation; on failure only the spinner is hidden, and
                            // returning false lets Glide finish with the target as usual.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.loading_spinner.setVisibility(View.GONE);

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The play icon appears only for videos, and only after the
                                // preview has loaded.
                                holder.loading_spinner.setVisibility(View.GONE);

                                if (attachmentList.get(position - 1).isVideo()) {
                                    holder.playButton.setVisibility(View.VISIBLE);
                                } else {
                                    holder.playButton.setVisibility(View.GONE);
                                }

                                return false;
                            }
                        })
                        .into(holder.attachmentImage);

                // Show progress
                if (attachmentItem.getUploadProgress() >= 100) {
                    // Handler adding delay time to use animation
                    new Handler().postDelayed(() -> {
                        // Runs 500 ms after binding on the current thread's looper: the bar fades
                        // out over 300 ms and the remove button is shown at the same time.
                        holder.uploadProgress
                                .animate()
                                .alpha(0f)
                                .setDuration(300L)
                                .start();

                        holder.removeItemButton.setVisibility(View.VISIBLE);
                    }, 500);

                } else {
                    // Below 100, cancel any fade still running and restore full opacity, because
                    // this holder may have faded out during an earlier bind of the same position.
                    holder.uploadProgress.animate().cancel();
                    holder.uploadProgress.setAlpha(1f);
                    holder.uploadProgress.setVisibility(View.VISIBLE);
                }

                // API 24 and later animate the bar to the new value; older releases jump straight
                // to it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.uploadProgress.setProgress(attachmentItem.getUploadProgress(), true);
                } else {
                    holder.uploadProgress.setProgress(attachmentItem.getUploadProgress());
                }

                holder.bind(attachmentItem, listener);
                if (removeItemListener != null) {
                    holder.bindRemoveItemButton(attachmentItem, removeItemListener, holder.removeItemButton);
                }
            }
        } else {
            // Without the add tile, positions map straight to list indexes.
            attachmentItem = this.attachmentList.get(position);
            holder.loading_spinner.setVisibility(View.VISIBLE);

            // Labelled so the icon fallback can break out and skip Glide.
            preview:{
                // Set preview image will be displayed
                mediaUrl = attachmentItem.getUrl();

                // Fallback for files that are not media: the thumbnail, then previewUrl if there
                // is no thumbnail, then a tinted file icon if both are null. Example: a document
                // with neither shows the icon.
                if (!attachmentItem.isImage() && !attachmentItem.isVideo()) {
                    mediaUrl = attachmentItem.getThumb();
                }

                if (!attachmentItem.isImage() && !attachmentItem.isVideo() && attachmentItem.getThumb() == null) {
                    mediaUrl = attachmentItem.getPreviewUrl();
                }

                if (!attachmentItem.isImage() && !attachmentItem.isVideo() && attachmentItem.getThumb() == null && mediaUrl == null) {
                    holder.attachmentImage.setImageDrawable(mContext.getDrawable(R.drawable.ic_baseline_insert_drive_file_24));
                    holder.attachmentImage.setColorFilter(ContextCompat.getColor(mContext, R.color.v3_lorsavex_blue), PorterDuff.Mode.MULTIPLY);
                    break preview;
                }

                // Show image/thumbnail
                Glide.with(LorsavexApplication.getContext())
                        .load(mediaUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .dontAnimate()
                        .error(R.drawable.ic_baseline_insert_drive_file_24)
                        .listener(new RequestListener<Drawable>() {
                            // Hides the spinner; returning false lets Glide show the file icon set
                            // as the error drawable.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.loading_spinner.setVisibility(View.GONE);

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.loading_spinner.setVisibility(View.GONE);

                                if (attachmentList.get(position).isVideo()) {
                                    holder.playButton.setVisibility(View.VISIBLE);
                                } else {
                                    holder.playButton.setVisibility(View.GONE);
                                }

                                return false;
                            }
                        })
                        .into(holder.attachmentImage);
            }

            // Starts hidden here; the delete block below may show it again.
            holder.removeItemButton.setVisibility(View.GONE);

            // Sets the row click listener, replacing any from an earlier bind.
            holder.bind(attachmentItem, listener);
        }

        // Never reached for the add tile, which returned earlier. It shows the remove button at
        // once, whatever the upload progress, and maps the index the same way, so position 3 with
        // the add tile is file index 2.
        if (this.showDeleteButton) {
            holder.removeItemButton.setVisibility(View.VISIBLE);
            attachmentItem = this.attachmentList.get(this.showAddItemsButton ? position - 1 : position);

            if (removeItemListener != null) {
                holder.bindRemoveItemButton(attachmentItem, removeItemListener, holder.removeItemButton);
            }
        }
    }

    public AttachmentAdapter(
            List<File> attachmentList,
            Context mContext,
            Boolean showAddItemsButton,
            Boolean showDeleteButton,
            OnItemClickListener listener,
            OnItemClickListener removeItemListener
    ) {
        this.attachmentList = attachmentList;
        this.mContext = mContext;
        this.listener = listener;
        this.showAddItemsButton = showAddItemsButton;
        this.showDeleteButton = showDeleteButton;
        this.removeItemListener = removeItemListener;
    }

    /**
     * Swaps the list only; rows redraw after the caller calls a notify method.
     */
    public void setAttachmentList(List<File> attachmentList) {
        this.attachmentList = attachmentList;
    }

    //View Holder Pattern
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by ButterKnife.bind in the constructor, so these fields must not be private.
         */
        @BindView(R.id.attachment_image) ImageView attachmentImage;
        @BindView(R.id.play_button) ImageView playButton;
        @BindView(R.id.add_attachment_image) ImageView addAttachmentImage;
        @BindView(R.id.loading_spinner) ProgressBar loading_spinner;
        @BindView(R.id.upload_progress) LinearProgressIndicator uploadProgress;
        @BindView(R.id.remove_item_button) RelativeLayout removeItemButton;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final File attachment, final OnItemClickListener listener) {
            // A click anywhere on the row reports this attachment and the clicked view.
            itemView.setOnClickListener(v -> listener.onItemClick(attachment, v));
        }

        /**
         * The view is passed in, so any view can carry the remove click for this attachment.
         */
        public void bindRemoveItemButton(final File attachment, final OnItemClickListener listener, View view) {
            view.setOnClickListener(v -> listener.onItemClick(attachment, v));
        }
    }

    /**
     * Used for both row clicks and remove clicks; it receives the File and the clicked view.
     */
    public interface OnItemClickListener {
        void onItemClick(File item, View view);
    }
}
