/*
 * Draws one carousel entry as a 120 by 150 dp attachment. It finds the file by its lazy list index
 * and passes click handlers that carry that index back to the caller's callbacks. Each handler is
 * remembered with its callback and index as keys, so a recomposition reuses the same object unless
 * one of them changes.
 */
package com.lorsavex.connect.app.v2.core.ui.compose.list

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.v2.core.ui.compose.AlkAttachmentItem

internal class AlkSmallImageCarrouselItem(
    private val files: List<File>,
    private val allowDeletion: Boolean,
    private val onFileClick: (Int) -> Unit,
    private val onDeleteClick: (Int) -> Unit,
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // The index must be within files, so the lazy list has to be sized to files.size.
        val file = files[index]
        AlkAttachmentItem(
            file = file,
            modifier = Modifier
                .height(150.dp)
                .width(120.dp),
            addCloseIcon = allowDeletion,
            onFileClick = remember(onFileClick, index) {
                // A new handler is built only when onFileClick or index changes; otherwise the
                // remembered instance is passed again.
                AlkSmallImageCarrouselFileClick(
                    onFileClick = onFileClick,
                    index = index,
                )
            },
            onDeleteClick = remember(onDeleteClick, index) {
                // This follows the same rule, keyed on onDeleteClick and index.
                AlkSmallImageCarrouselDeleteClick(
                    onDeleteClick = onDeleteClick,
                    index = index,
                )
            },
        )
    }
}
