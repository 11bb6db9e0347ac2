/*
 * Deletes the attachment by id, then reports viewModel.getFiles(), so onDeleteFile receives the
 * list after removal. A null id throws.
 */
package com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent

import com.lorsavex.connect.app.core.model.File

internal class DeleteAttachmentAction(
    private val viewModel: AttachmentV3ViewModel,
    private val attachment: File,
    private val onDeleteFile: (List<File>) -> Unit
) : () -> Unit {

    override fun invoke() {
        viewModel.deleteItem(attachment.id!!)
        onDeleteFile(viewModel.getFiles())
    }
}
