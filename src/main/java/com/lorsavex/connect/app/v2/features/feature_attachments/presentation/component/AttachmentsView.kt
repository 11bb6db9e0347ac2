/*
 * A vertical LinearLayout that inflates its own layout and fills an inner RecyclerView through a
 * private adapter. The host calls loadFiles to push a list and a readonly flag; the adapter keeps
 * both and rebuilds every row. Clicks go back out through three listener fields that the host sets
 * with the setters, so the view itself never changes the list. When not readonly, position 0 is
 * the add tile and file rows are shifted down by one.
 */
package com.lorsavex.connect.app.v2.features.feature_attachments.presentation.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.databinding.AttachmentItemBinding
import com.lorsavex.connect.app.databinding.AttachmentsLayoutBinding

/**
 * The attachments list of the task screens (fragment_tasks_details / fragment_tasks_create
 * hold it as `attachmentsView`). Shows the files of [loadFiles], an "add" tile first unless
 * readonly, and a remove button on each file unless readonly.
 */
class AttachmentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout becomes this view's child at construction time.
     */
    private val binding: AttachmentsLayoutBinding =
        AttachmentsLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The listeners default to no-ops, so a click before the host sets a listener does nothing.
     */
    private var onAddItemClicked: () -> Unit = {}
    private var onRemoveItemClicked: (File) -> Unit = {}
    private var onItemClicked: (File) -> Unit = {}

    private val adapter = AttachmentsAdapter()

    /**
     * The RecyclerView gets its layout manager and adapter once; later updates only replace the
     * adapter's data.
     */
    init {
        orientation = VERTICAL
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    fun setOnAddItemClickedListener(listener: () -> Unit) {
        onAddItemClicked = listener
    }

    fun setOnRemoveItemClickedListener(listener: (File) -> Unit) {
        onRemoveItemClicked = listener
    }

    fun setOnItemClickedListener(listener: (File) -> Unit) {
        onItemClicked = listener
    }

    /** Replaces the shown files. Removed files are not shown. */
    fun loadFiles(filesList: List<File>, readonly: Boolean = false) {
        // readonly defaults to false, so a call without it shows the add tile and remove buttons.
        adapter.submit(filesList.filter { it.status != File.Status.REMOVED }, readonly)
    }

    private inner class AttachmentsAdapter : RecyclerView.Adapter<AttachmentsAdapter.Holder>() {

        private var files: List<File> = emptyList()
        private var readonly: Boolean = false

        /**
         * The full notifyDataSetChanged is needed because a readonly change alters both the item
         * count and which position is the add tile.
         */
        fun submit(newFiles: List<File>, isReadonly: Boolean) {
            files = newFiles
            readonly = isReadonly
            notifyDataSetChanged()
        }

        private val hasAddTile: Boolean get() = !readonly

        /**
         * For example, 3 files that are not readonly give 4 rows (the add tile plus 3 files); the
         * same files readonly give 3 rows.
         */
        override fun getItemCount(): Int = files.size + if (hasAddTile) 1 else 0

        override fun getItemViewType(position: Int): Int =
            if (hasAddTile && position == 0) TYPE_ADD else TYPE_FILE

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(AttachmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * Rows are recycled between the add tile and file rows, so each branch sets every
         * visibility and click listener it uses.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = holder.item
            if (getItemViewType(position) == TYPE_ADD) {
                item.addAttachmentImage.visibility = View.VISIBLE
                item.attachmentImage.visibility = View.GONE
                item.playButton.visibility = View.GONE
                item.uploadProgress.visibility = View.GONE
                item.loadingSpinner.visibility = View.GONE
                item.removeItemButton.visibility = View.GONE
                item.cardView.setOnClickListener { onAddItemClicked() }
                // The add tile's remove listener is cleared so that a recycled row cannot remove
                // the file it showed before.
                item.removeItemButton.setOnClickListener(null)
                return
            }

            // This undoes the add-tile shift: with the tile shown, position 1 reads files[0]; when
            // readonly, position 1 reads files[1].
            val file = files[position - if (hasAddTile) 1 else 0]
            item.addAttachmentImage.visibility = View.GONE
            item.attachmentImage.visibility = View.VISIBLE

            // The server preview URL comes first, then the local Uri, then the local file, so a
            // file that has not been uploaded can still show a thumbnail.
            val source: Any? = file.getPreviewUrl() ?: file.uri ?: file.file
            if (source != null) {
                Glide.with(item.attachmentImage).load(source).into(item.attachmentImage)
            } else {
                // Clearing the image stops a recycled row from keeping the previous file's
                // picture.
                item.attachmentImage.setImageDrawable(null)
            }

            item.playButton.visibility = if (file.isVideo) View.VISIBLE else View.GONE

            // LOCAL and AWS both count as still uploading, so the spinner and progress bar show
            // for either.
            val uploading = file.status == File.Status.LOCAL || file.status == File.Status.AWS
            item.loadingSpinner.visibility = if (uploading) View.VISIBLE else View.GONE
            item.uploadProgress.visibility = if (uploading) View.VISIBLE else View.GONE
            item.uploadProgress.progress = file.uploadProgress

            item.removeItemButton.visibility = if (readonly) View.GONE else View.VISIBLE
            // Each lambda captures the file bound to this row, so a click reports that file even
            // if the list has changed since.
            item.removeItemButton.setOnClickListener { onRemoveItemClicked(file) }
            item.cardView.setOnClickListener { onItemClicked(file) }
        }

        inner class Holder(val item: AttachmentItemBinding) : RecyclerView.ViewHolder(item.root)
    }

    private companion object {
        const val TYPE_ADD = 0
        const val TYPE_FILE = 1
    }
}
