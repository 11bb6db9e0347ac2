/*
 * Shows a paged list of paper trail history entries for one history model type. The composable
 * gets its view model from Hilt and passes it the type once, on first composition. It then
 * collects the view model's paging flow and hands the items to a paginable list. Each row shows
 * who made the entry, when it was created, and one sub-row for each recorded change.
 */
package com.lorsavex.connect.app.v3.features.paper_trail_history.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.printDateWithFormat
import com.lorsavex.connect.app.core.utils.safeToString
import com.lorsavex.connect.app.core.utils.toCamelCase
import com.lorsavex.connect.app.ui.compose.list.AlkSimplePaginableList
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowNotesItem
import com.lorsavex.connect.app.v3.features.paper_trail_history.domain.model.PaperTrailHistoryModelType
import com.lorsavex.connect.app.v3.features.paper_trail_history.presentation.viewmodel.PaperTrailHistoryViewModel

@Composable
fun AlkPaperTrailHistoryView(
    paperTrailHistoryModel: PaperTrailHistoryModelType,
    model: PaperTrailHistoryViewModel = hiltViewModel()
) {
    // Keyed on Unit, so this runs only once per composition; if a different paperTrailHistoryModel
    // is passed later while the view stays composed, the view model is not told.
    LaunchedEffect(Unit) {
        model.setPaperTrailHistoryModelType(paperTrailHistoryModel)
    }

    // Turns the view model's paging flow into LazyPagingItems, which the list reads and which load
    // further pages as rows are shown.
    val items = model.items.collectAsLazyPagingItems()

    // Each row's title falls back to "-" when whodunnit is null, and the subtitle starts with " on
    // " so it reads as a follow-on to the name.
    AlkSimplePaginableList(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.v3_list_background)),
        items = items,
        rowItemComposable = { item, _ ->
            val title = "${item.whodunnit ?: "-"}"
            val subtitle = " on ${
                printDateWithFormat(
                    item.createdAt.safeToString(),
                    "dd/MM/yyyy HH:mm"
                )
            }"
            AlkRowPaperTrailHistoryItem(
                title = title,
                subtitle = subtitle,
                subitemsList = item.changes?.map { change ->
                    @Composable {
                        // A change with a null key gets no key row, but its attachment row below
                        // can still appear. A key such as "arrived_at" is split on "_", each part
                        // goes through toCamelCase, and the parts are joined with spaces.
                        change.key?.let { key ->
                            when (key) {
                                "arrived_at" -> {
                                    // For arrived_at the new value is formatted as a date instead
                                    // of being split into words.
                                    AlkRowItemText(
                                        title = key.split("_")
                                            .joinToString(" ") { it.toCamelCase() },
                                        subtitle = printDateWithFormat(
                                            change.new,
                                            "dd/MM/yyyy HH:mm"
                                        )
                                    )
                                }

                                "notes" -> AlkRowNotesItem(
                                    title = stringResource(id = R.string.general_notes),
                                    subtitle = change.new ?: ""
                                )

                                else -> AlkRowItemText(
                                    title = key.split("_")
                                        .joinToString(" ") { it.toCamelCase() },
                                    subtitle = change.new?.split("_")
                                        ?.joinToString(" ") { it.toCamelCase() }
                                )
                            }
                        }
                        // This is checked separately from the key, so one change can produce both
                        // a key row and an attachment row.
                        change.attachment?.let {
                            AlkRowItemText(
                                title = stringResource(id = R.string.attachment),
                                subtitle = change.attachment?.url
                            )
                        }
                    }
                }
            )
        },
    )
}
