/*
 * Lays out attached files as image tiles, choosing the layout by file count: one file fills the
 * width, two share a row equally, and three or more scroll sideways in fixed-width tiles.
 * AlkAttachmentForm builds each tile through ImageItem. It passes the tile's list index to
 * onFileClick and the file's id to onDeleteClick. ImageItem shows a local uri or a remote url
 * depending on the file's status, and overlays a delete icon when deletion is allowed. Below the
 * tiles sit an optional progress bar and an optional caller-supplied button.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage

/**
 * files may be null. Both null and an empty list render no tiles and no progress bar, but the
 * button still shows if one is given. onDeleteClick receives the file id, so a file with a null id
 * gets a delete icon whose tap calls nothing.
 */
@Composable
fun AlkAttachmentForm(
    modifier: Modifier = Modifier,
    files: List<File>? = emptyList(),
    onFileClick: (Int) -> Unit,
    buttonComposable: @Composable (() -> Unit)? = null,
    canDelete: Boolean = false,
    onDeleteClick: ((String) -> Unit)? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        files?.let {
            if (files.isNotEmpty()) {
                // A single tile takes the full width at a fixed height of 170 dp.
                if (files.size == 1){
                    ImageItem(
                        file = files[0],
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(170.dp),
                        circular = false,
                        corners = 0f,
                        addCloseIcon = canDelete,
                        onClick = { onFileClick(0) },
                        onDeleteClick = {files[0].id?.let { id -> onDeleteClick?.invoke(id) }}
                    )
                } else if (files.size == 2) {
                    // weight(1f) on each of the two tiles gives each one half of the row width.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        ) {
                        files.forEachIndexed { index, file ->
                            ImageItem(
                                file = file,
                                modifier = Modifier
                                    .weight(1f)
                                    .height(170.dp),
                                circular = false,
                                corners = 0f,
                                addCloseIcon = canDelete,
                                onClick = { onFileClick(index) },
                                onDeleteClick = {file.id?.let { id -> onDeleteClick?.invoke(id) }}
                            )
                        }
                    }
                }else {
                    // With three or more files each tile is 120 dp wide with no spacing, so five
                    // files need 600 dp of content and the row scrolls. LazyRow composes only the
                    // tiles in view.
                    LazyRow{
                        // index is the position in files, so onFileClick gets the same index
                        // scheme as in the one- and two-file layouts.
                        items(files.size){
                                index ->
                            ImageItem(
                                file = files[index],
                                modifier = Modifier.height(170.dp).width(120.dp),
                                circular = false,
                                corners = 0f,
                                addCloseIcon = canDelete,
                                onClick = { onFileClick(index) },
                                onDeleteClick = {files[index].id?.let { id -> onDeleteClick?.invoke(id) }}
                            )
                        }
                    }

                }
            }
        }

        // The progress bar shows while any file has a status other than LORSAVEX or ATTACHED. This
        // is the same test ImageItem uses to pick the uri over the url. A null or empty list shows
        // no bar.
        if(files?.any { file -> file.status != File.Status.LORSAVEX && file.status != File.Status.ATTACHED } == true){
            Spacer(Modifier.height(8.dp))
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(4.dp))
                    .height(8.dp),
                color = Color(0xFF636363),
                backgroundColor = Color(0xFFF0F0F0)
            )
        }

        // The 16 dp spacer is added only together with the button, so no trailing gap appears
        // without one.
        buttonComposable?.let {
            Spacer(Modifier.height(16.dp))
            buttonComposable()
        }
    }
}

/**
 * circular and corners are passed through to AlkImage. The clip below uses RoundedCornerShape(8),
 * which means 8 percent of the tile size rather than dp, and it applies whatever corners is.
 */
@Composable
fun ImageItem(
    file: File,
    modifier: Modifier,
    circular: Boolean = false,
    corners: Float = 0f,
    addCloseIcon: Boolean = false,
    onClick: () -> Unit,
    onDeleteClick: (() -> Unit)? = {}
) {
    Box(contentAlignment = Alignment.TopStart) {
        // A file in neither the LORSAVEX nor the ATTACHED status is shown from its local uri. Once
        // it reaches either status, the url is used instead.
        AlkImage(
            url = if (file.status != File.Status.LORSAVEX && file.status != File.Status.ATTACHED) file.uri.toString() else file.url,
            contentDescription = "image${file.id}",
            circular = circular,
            roundedCorners = corners,
            modifier = modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(8))
                .clickable(onClick = onClick)
        )

        // The icon is anchored to the top-right corner and shifted 8 dp right and 8 dp up, so it
        // overlaps the tile's edge.
        if (addCloseIcon) {
            Icon(
                painter = painterResource(R.drawable.close_circle),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(8.dp, (-8).dp)
                    .semantics {
                        // This modifier supplies the icon's only accessibility label, since the
                        // Icon's own contentDescription is left null.
                        contentDescription = "delete_file"
                    }
                    .clickable(
                        onClick = {
                            onDeleteClick?.invoke()
                        }
                    ),
                contentDescription = null
            )
        }
    }
}
