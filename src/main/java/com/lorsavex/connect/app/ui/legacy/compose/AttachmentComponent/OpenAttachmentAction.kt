/*
 * Handles a tap on an attachment cell by choosing between a full-screen activity for the single
 * file and a carousel fragment over the whole attachment list. The choice depends on the file
 * type, isEditable and whether attachmentListState holds any attachments.
 */
package com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentManager
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.v2.features.feature_news.presentation.view.FullScreenAttachmentActivity
import com.lorsavex.connect.app.v2.features.view.AlkCarrousel

internal class OpenAttachmentAction(
    private val attachment: File,
    private val isEditable: Boolean,
    private val index: Int,
    private val fragmentManager: FragmentManager,
    private val context: Context?,
    private val attachmentListState: State<AttachmentState>
) : () -> Unit {

    override fun invoke() {
        // Non-media files, editable lists and an empty attachment state open the activity. Only a
        // media file in a read-only, non-empty list reaches the carousel; a document always opens
        // the activity.
        if (!(attachment.isVideo || attachment.isAudio || attachment.isImage) ||
            isEditable ||
            attachmentListState.value.attachments.isEmpty()
        ) {
            val intent = Intent(context, FullScreenAttachmentActivity::class.java).apply {
                putExtra("file", attachment)
                // Only images open as editable with SEND_BUS set. Videos, audio and documents open
                // read-only.
                if (attachment.isImage) {
                    putExtra("IS_EDITABLE", true)
                    putExtra("SEND_BUS", true)
                } else {
                    putExtra("IS_EDITABLE", false)
                }
                // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
                // not an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // With a null context nothing is started.
            context?.startActivity(intent)
            return
        }

        // Replaces main_content with a carousel opened at this cell's index and adds it to the
        // back stack, so Back returns to the list.
        AlkCarrousel.newInstance(attachmentListState.value.attachments, index).also {
            fragmentManager.beginTransaction()
                .replace(R.id.main_content, it, "AlkCarrousel")
                .addToBackStack(null)
                .commit()
        }
    }
}
