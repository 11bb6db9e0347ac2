package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import com.lorsavex.connect.app.core.utils.removeTime
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItem
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import java.util.Date

/**
 * Order: an optional refresh button, then notes with a sticky header for each day, then a loading
 * row.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun LazyListScope.ShiftNotesLazyListContent(
    isDateFilterActive: Boolean,
    shiftNotes: LazyPagingItems<ShiftNote>,
    loadingMoreItems: Boolean,
    navController: NavHostController
) {
    if (isDateFilterActive) {
        item { UpdateListButton() }
    }
    var lastHeaderDate: Date? = null
    for (i in 0 until shiftNotes.itemCount) {
        // peek does not trigger a page load; only the shiftNotes[i] access inside the item does.
        val currentItem = shiftNotes.peek(i)
        val currentDate = currentItem?.date?.removeTime()
        // A sticky date header starts each new day in the list
        if (currentItem != null && currentDate != null && currentDate != lastHeaderDate) {
            stickyHeader {
                ShiftNoteDateHeader(currentItem)
            }
        }
        // Keys must be unique; a note that is not loaded yet has a null key, which falls back to
        // its position.
        item(key = currentItem?.id) {
            shiftNotes[i]?.let { item ->
                val contents = mutableListOf<@Composable () -> Unit>()
                // One block per template question; a note without a template gets a single block
                // instead.
                if (item.templateConfig != null) {
                    item.templateConfig?.questionConfigs?.forEach { questionConfig ->
                        contents += { ShiftNoteQuestionContent(questionConfig) }
                    }
                } else contents += { ShiftNoteNoTemplateContent(item) }
                // Missing profile fields show as empty text; tags appear only when the list is
                // non-empty.
                AlkRowItem(
                    title = item.user.profile?.fullNameInitialized ?: "",
                    subtitle = item.user.profile?.jobTitle ?: "",
                    image = item.user.profile?.avatar?.thumb ?: "",
                    contents = listOfNotNull(
                        { ShiftNoteHeaderContent(item) },
                        if (item.tags?.isNotEmpty() == true) {
                            { ShiftNoteTagsContent(item) }
                        } else null,
                        { ShiftNoteActionsContent(contents, item) }
                    ),
                    onClick = ShiftNoteClick(navController, item),
                )
            }
        }
        lastHeaderDate = currentDate
    }
    if (loadingMoreItems) item { ItemsLoading() }
}
