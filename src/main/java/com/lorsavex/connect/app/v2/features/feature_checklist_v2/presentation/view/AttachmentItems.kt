/*
 * Renders a task's attachments as square tiles in a lazy row: the class is passed where a
 * LazyListScope builder is expected, and each file becomes a 150 dp tile with a preview, a play or
 * document badge, and a delete button. Tapping a viewable tile opens a carousel fragment over the
 * main content at that file's position. The delete button hands the task and file id to the
 * fragment's view model.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.TaskNode
import com.lorsavex.connect.app.v2.features.view.AlkCarrousel

internal class AttachmentItems(
    private val files: List<File>,
    private val fragment: ChecklistsTaskDetailFragment,
    private val task: TaskNode
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        // The index is kept so a tap can open the carousel at this file and so the last tile can
        // be detected.
        lazyRow.itemsIndexed(files) { index, file ->
            // The last item gets no trailing gap
            val padding =
                if (index == files.size - 1) {
                    0.dp
                } else {
                    8.dp
                }

            Box(
                Modifier.semantics { contentDescription = "image" }.height(150.dp)
                    .aspectRatio(1.0f, false)
                    .padding(end = padding).clickable {
                        // Taps on files that are not video, document or image do nothing; a file
                        // flagged only as audio, for example, opens no carousel.
                        if (!(file.isVideo || file.isDocument || file.isImage)) {
                            return@clickable
                        }
                        val fragmentManager = fragment.getFragmentManager()
                        // If the fragment has no fragment manager, the transaction is null and
                        // every later call is skipped, so the tap has no effect.
                        val fragmentTransaction = fragmentManager?.beginTransaction()
                        val alkCarrousel =
                            AlkCarrousel.newInstance(files, index)
                        fragmentTransaction?.replace(
                            R.id.main_content,
                            alkCarrousel,
                            "AlkCarrousel"
                        )
                        // Adding to the back stack lets Back bring back the content that
                        // main_content showed before the carousel.
                        fragmentTransaction?.addToBackStack(null)
                        fragmentTransaction?.commit()
                    },
                contentAlignment = Alignment.Center
            ) {
                // Video and audio files are drawn through AlkImage in the same way as images,
                // filling the whole tile.
                if (file.isVideo || file.isAudio || file.isImage) {
                    AlkImage(
                        file.url ?: "",
                        circular = false,
                        roundedCorners = 40f,
                        modifier = Modifier.fillMaxSize()
                    )
                }
                if (file.isVideo) {
                    Icon(
                        painterResource(R.drawable.v3_play),
                        "",
                        Modifier.size(48.dp),
                        Color.White
                    )
                }
                // Any file that is not video, audio or image, documents included, gets the blue
                // document icon instead of a preview.
                if (!(file.isVideo || file.isAudio || file.isImage)) {
                    Icon(
                        painterResource(R.drawable.v3_document),
                        "",
                        Modifier.size(48.dp),
                        colorResource(R.color.v3_lorsavex_blue)
                    )
                }
                // The button sits in the tile's top-end corner over the preview; it requires a
                // non-null file id, because the !! throws on click otherwise.
                IconButton(
                    onClick = {
                        fragment.viewModel.deleteAttachments(task, file.id!!)
                    },
                    modifier = Modifier.align(Alignment.TopEnd)
                        .semantics { contentDescription = "delete_file" }
                ) {
                    Icon(Icons.Filled.Delete, contentDescription = null)
                }
            }
        }
    }
}
