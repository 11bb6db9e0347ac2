/*
 * Shows a paged, filterable list of the policy files in one folder and opens a tapped file in a
 * carrousel fragment. On first composition the folder id goes to the view model, whose paged
 * listItems flow feeds the list, while the filter header and empty view read its filter state.
 * Tapping a row calls openSelectedFile, and the screen then reacts to side effects from the view
 * model: on success it reads selectedFile and adds the carrousel, and on failure it shows an error
 * box.
 */
package com.lorsavex.connect.app.v3.features.feature_policy_library.presentation.view.compose.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.core.legacy.architecture.base.SingleEventEffect
import com.lorsavex.connect.app.core.utils.color.isValidColorHexString
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.ui.compose.list.AlkSimplePaginableList
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItem
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.ui.compose.modal.filters.FilterListHeader
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.LorsavexChip
import com.lorsavex.connect.app.v2.features.view.AlkCarrousel
import com.lorsavex.connect.app.v3.features.feature_policy_library.domain.model.PolicyFileModel
import com.lorsavex.connect.app.v3.features.feature_policy_library.presentation.viewmodel.LibraryItemsViewModel

/**
 * The view model comes from Hilt by default, so it is scoped to the current navigation entry or
 * owner, and callers can pass their own instance instead.
 */
@Composable
fun FilesListScreen(
    selectedFolderId: String,
    viewModel: LibraryItemsViewModel = hiltViewModel()
) {

    // Keyed on Unit, this runs once while the screen stays in composition, so a later change to
    // selectedFolderId does not reach setFolderId until the screen leaves and re-enters
    // composition.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.setFolderId(selectedFolderId)
    })

    val context = LocalContext.current
    // The result is LazyPagingItems, which pages in as the list scrolls.
    val filesList = viewModel.listItems.collectAsLazyPagingItems()

    SingleEventEffect(sideEffectFlow = viewModel.sideEffectFlow) {
        // OperationFailure shows an error only when the context is itself a MainTabActivity, and
        // it falls back to please_try_again when the effect has no message. OperationSuccess
        // ignores its own payload, and any other effect does nothing.
        when (it) {
            is SideEffect.OperationFailure -> {
                (context as? MainTabActivity)
                    ?.showErrorBox(
                        message = context.getString(R.string.error),
                        submessage = it.message ?: context.getString(R.string.please_try_again)
                    )
            }

            is SideEffect.OperationSuccess -> {
                // Success relies on selectedFile already holding the file when the effect arrives.
                // If it is null, no fragment is added.
                viewModel.selectedFile.value?.let {
                    // The carrousel gets a single-item list, so 0 is the only valid start index.
                    val fragment = AlkCarrousel.newInstance(listOf(it), 0, true)
                    // The fragment is added over R.id.main_content rather than replacing it, and
                    // the back-stack entry lets Back remove it. If no activity is found, nothing
                    // happens.
                    context.findActivity()?.let {
                        it.supportFragmentManager?.beginTransaction()
                            ?.add(R.id.main_content, fragment, "AlkCarrousel")
                            ?.addToBackStack(null)
                            ?.commit()
                    }
                }
            }

            else -> {}
        }
    }

    // The list takes weight 1f so it fills the Column's remaining height.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        // The empty state picks its text from the filter state. With no filters set it shows
        // policy_library_empty, and with filters set it shows
        // policy_library_empty_list_with_filter.
        AlkSimplePaginableList(
            filterList = {
                FilterListHeader(
                    list = viewModel.filters.collectAsStateWithLifecycle().value,
                    filterState = viewModel.baseFilterListState,
                    onResetFilters = {
                        viewModel.onResetFilters()
                    },
                    onFilterApplied = { filter, filterState ->
                        viewModel.onFilterApplied(filter, filterState)
                    }
                )
            },
            emptyStateComposable = {
                val showEmptyWithFilter =
                    viewModel.baseFilterListState.collectAsStateWithLifecycle().value.isEmpty()
                AlkEmptyView(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    image = R.drawable.empty_packs,
                    text = if (showEmptyWithFilter) R.string.policy_library_empty else R.string.policy_library_empty_list_with_filter
                )
            },
            items = filesList,
            rowItemComposable = { item: PolicyFileModel, index ->
                AlkRowItem(
                    title = item.name ?: "-",
                    topLeftIcon = if (item.isImage) R.drawable.gallery else R.drawable.document_text_1,
                    subitemsList = listOf(
                        {
                            // A missing creator passes null as the value, while a missing file
                            // name is shown as "-".
                            AlkRowItemText(
                                stringResource(id = R.string.created_by),
                                item.createdBy?.fullName
                            )
                            // Each tag becomes one chip, so an empty tag list gives an empty tags
                            // row.
                            AlkRowItemText(stringResource(id = R.string.tags), subitemsList = item.tag.map { tag ->
                                @Composable {
                                    // A null color becomes "" before the check. Only a value that
                                    // passes isValidColorHexString, such as "#1E88E5", is parsed
                                    // into an ARGB int. Any other value uses v3_lorsavex_blue.
                                    LorsavexChip(
                                        text = tag.name,
                                        backgroundColor = if ((tag.color ?: "").isValidColorHexString()) Color(
                                            android.graphics.Color.parseColor(tag.color)
                                        ) else colorResource(R.color.v3_lorsavex_blue),
                                        contentColor = colorResource(R.color.white)
                                    )
                                }
                            })
                        }
                    ),
                    onClick = { viewModel.openSelectedFile(item.id) },
                )
            },
            modifier = Modifier
                .weight(1f)
                .background(colorResource(id = R.color.v3_list_background)),
        )
    }

}
