package com.lorsavex.connect.app.v2.core.ui.compose.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.core.model.File

/**
 * A horizontal row of small attachment previews. A tap hands the item's index to onSelected, the
 * delete icon (shown when allowDeletion) hands it to removeFile. With showIndicator, a row of dots
 * marks the first visible item.
 */
@Composable
fun AlkSmallImageCarrousel(
    list: List<File>,
    allowDeletion: Boolean = false,
    modifier: Modifier = Modifier,
    showIndicator: Boolean = true,
    onSelected: (Int) -> Unit = {},
    removeFile: (Int) -> Unit = {}
) {
    val listState = rememberLazyListState()
    val item = remember(list, allowDeletion, onSelected, removeFile) {
        AlkSmallImageCarrouselItem(list, allowDeletion, onSelected, removeFile)
    }
    Column(modifier = modifier) {
        LazyRow(
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(list.size) { index ->
                with(item) { invoke(index) }
            }
        }
        if (showIndicator && list.size > 1) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                list.indices.forEach { index ->
                    val selected = index == listState.firstVisibleItemIndex
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 2.dp)
                            .size(if (selected) 8.dp else 6.dp)
                            .background(if (selected) Color.DarkGray else Color.LightGray, CircleShape)
                    )
                }
            }
        }
    }
}
