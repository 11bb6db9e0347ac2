/*
 * Renders a paged, filterable list of documents backed by DocStoreViewModel. The view model
 * supplies two streams: a filter state holding a document type and a keyword, and a paging flow
 * whose items feed AlkSimplePaginableList. Keyword edits go straight to the view model. Opening
 * the type picker and clearing filters are handed to the caller through openSheet and
 * onResetFilters. Tapping a row that has an attachment pushes an AlkCarrousel fragment through the
 * caller's fragment manager.
 */
package com.lorsavex.connect.app.v3.features.feature_docstore.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.core.utils.toDateString
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterResetButton
import com.lorsavex.connect.app.ui.compose.list.AlkSimplePaginableList
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItem
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.ui.compose.search.AlkSearchWithTextInput
import com.lorsavex.connect.app.v2.features.view.AlkCarrousel
import com.lorsavex.connect.app.v3.features.feature_docstore.presentation.viewmodel.DocStoreViewModel

import kotlinx.coroutines.Job

/**
 * When model is left at its default it is obtained through hiltViewModel, so the host must support
 * Hilt injection; parentfragmentManager must own a container with id main_content for the
 * attachment viewer.
 */
@Composable
fun DocumentList(
    parentfragmentManager: FragmentManager,
    openSheet: () -> Job,
    onResetFilters: () -> Unit,
    model: DocStoreViewModel = hiltViewModel()
) {
    // Each change to the filter state recomposes this content, which updates the button label,
    // whether the reset button shows, and which empty state is chosen.
    val docFilterState by model.docsFilterState.collectAsStateWithLifecycle()
    // The paging items are collected once here and passed to the list.
    val items = model.docsFlow.collectAsLazyPagingItems()

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The empty state separates an empty store from filtered-out results: only when docType is
        // null and keyword is null or empty does it use the plain documents image and text,
        // otherwise the filtered variants.
        AlkSimplePaginableList(
            items = items,
            filterList = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(12.dp))

                    // Every text change is forwarded to the view model; this composable keeps no
                    // keyword state of its own.
                    AlkSearchWithTextInput {
                        model.onKeywordChanged(it)
                    }

                    Spacer(modifier = Modifier.height(8.dp))

                    LazyRow(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        item {
                            // The label is the selected type's name run through beautifulPrint,
                            // falling back to the generic document type string when nothing is
                            // selected; hasSelectedValue uses the same null check.
                            AlkFilterButton(
                                labelText = docFilterState.docType?.name?.beautifulPrint()
                                    ?: stringResource(id = R.string.document_type),
                                hasSelectedValue = docFilterState.docType != null,
                                onFilterClicked = {
                                    openSheet()
                                }
                            )
                        }

                        // Reset is offered only when a type is selected, so a keyword by itself
                        // never shows this button.
                        if (docFilterState.docType != null) {
                            item {
                                AlkFilterResetButton {
                                    onResetFilters()
                                }
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(12.dp))
                }
            },
            emptyStateComposable = {
                AlkEmptyView(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    image = if (docFilterState.docType == null && docFilterState.keyword.isNullOrEmpty()) R.drawable.empty_documents else R.drawable.empty_filter,
                    text = if (docFilterState.docType == null && docFilterState.keyword.isNullOrEmpty()) R.string.documents_no_results else R.string.documents_no_results_filtered
                )
            },
            rowItemComposable = { docModel, _ ->
                AlkRowItem(
                    title = docModel.name.orEmpty(),
                    subitemsList = listOfNotNull({
                        // The type and creation date rows are always present and show empty text
                        // when their value is missing.
                        AlkRowItemText(
                            title = stringResource(id = R.string.type),
                            subtitle = docModel.documentType?.name?.beautifulPrint().orEmpty()
                        )
                    }, {
                        // Dates are shown as day/month/year with 24-hour hours and minutes.
                        AlkRowItemText(
                            title = stringResource(id = R.string.created_at),
                            subtitle = docModel.createdAt?.toDateString("dd/MM/yyyy HH:mm").orEmpty()
                        )
                    }, if (docModel.approvedBy?.fullName.isNullOrEmpty()) null else {
                        {
                            // This row exists only when fullName is non-empty; otherwise its slot
                            // is null and listOfNotNull drops it, leaving two subitems instead of
                            // three.
                            AlkRowItemText(
                                title = stringResource(id = R.string.approved_by),
                                subtitle = docModel.approvedBy?.fullName
                            )
                        }
                    }),
                    onClick = {
                        docModel.attachment?.let {
                            // Rows without an attachment ignore clicks; with one, the carousel
                            // opens on that single file at page 0.
                            val carrousel = AlkCarrousel.newInstance(
                                files = listOf(it),
                                initialPage = 0,
                                handleBack = true
                            )
                            // replace swaps out whatever fills main_content, and
                            // addToBackStack(null) lets back navigation return to this list.
                            parentfragmentManager.beginTransaction()
                                .replace(R.id.main_content, carrousel, "AlkCarrousel")
                                .addToBackStack(null)
                                .commit()
                        }
                    }
                )
            },
            verticalPadding = 0.dp)
    }
}
