/*
 * Fills a lazy list with paged shift notes. It adds a refresh button when a date filter is on,
 * then a row for each note with a sticky date header before each new day, then a spinner while
 * more pages load. Headers are decided with peek, which does not trigger page loads, while each
 * row body reads shiftNotes[i], which does. Each row is an AlkRowItem with a date row, a tags row
 * when tags exist, and a colored block holding either template answers or the plain note. Clicking
 * a row opens that note's details.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.removeTime
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItem
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import java.util.Date

@OptIn(ExperimentalFoundationApi::class)
internal fun LazyListScope.ShiftNotesLazyListContent(
    isDateFilterActive: Boolean,
    shiftNotes: LazyPagingItems<ShiftNote>,
    loadingMoreItems: Boolean,
    navController: NavHostController
) {
    if (isDateFilterActive) {
        item { UpdateListButton(shiftNotes) }
    }
    // Day of the previous index; starts as null, so the first dated note gets a header.
    var lastHeaderDate: Date? = null
    for (i in 0 until shiftNotes.itemCount) {
        val currentItem = shiftNotes.peek(i)
        // A null item or null date gives null here, and such an entry gets no header.
        val currentDate = currentItem?.date?.removeTime()
        // A sticky date header starts each new day in the list
        if (currentItem != null && currentDate != null && currentDate != lastHeaderDate) {
            stickyHeader {
                StickyHeader(currentItem.date)
            }
        }
        // Note ids must be unique within the list. A placeholder's null id falls back to a
        // position-based key.
        item(key = currentItem?.id) {
            shiftNotes[i]?.let { item ->
                val contents = mutableListOf<@Composable () -> Unit>()
                // A templated note shows one answer row for each question config, and none if the
                // configs are null or empty. Any other note shows a single NoteRow.
                if (item.templateConfig != null) {
                    item.templateConfig?.questionConfigs?.forEach { questionConfig ->
                        contents += { QuestionAnswerRow(questionConfig)() }
                    }
                } else contents += { NoteRow(item)() }
                AlkRowItem(
                    title = item.user.profile?.fullNameInitialized ?: "",
                    subtitle = item.user.profile?.jobTitle ?: "",
                    imageUrl = item.user.profile?.avatar?.thumb ?: "",
                    subitemsList = listOfNotNull(
                        { DateRow(item)() },
                        if (item.tags?.isNotEmpty() == true) {
                            { TagsRow(item)() }
                        } else null,
                        { NoteColorRow(contents, item)() }
                    ),
                    onClick = { goToDetails(navController, item.id, false) },
                )
            }
        }
        // Set at every index, including placeholders, so a null date resets it. For example, notes
        // dated day 5, then null, then day 5 produce two headers for day 5.
        lastHeaderDate = currentDate
    }
    // Added after all notes, so the spinner appears below the last row.
    if (loadingMoreItems) item { ItemsLoading() }
}

/** Row shown at the end of the list while the next page loads. */
@Composable
private fun ItemsLoading() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = colorResource(id = R.color.v3_lorsavex_blue))
    }
}

/** Shown while a date filter is on: reloads the list, so notes added since it loaded appear. */
@Composable
private fun UpdateListButton(shiftNotes: LazyPagingItems<ShiftNote>) {
    AlkButton(
        text = stringResource(R.string.refresh),
        iconLeft = R.drawable.v3_sync,
        modifier = Modifier.padding(16.dp),
        onClick = { shiftNotes.refresh() }
    )
}
