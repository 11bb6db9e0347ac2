/*
 * Shows the policy library as a paged list of folders and connects each part of it to a
 * LibraryViewModel. Paging data goes from the view model's listItems into AlkSimplePaginableList.
 * The filter header reads the filters and baseFilterListState flows and sends changes back through
 * onFilterApplied and onResetFilters. Tapping a row records the folder's name and id, then
 * navigates to the folder screen.
 */
package com.lorsavex.connect.app.v3.features.feature_policy_library.presentation.view.compose.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.ui.compose.list.AlkSimplePaginableList
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItem
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.ui.compose.modal.filters.FilterListHeader
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v3.features.feature_policy_library.domain.model.PolicyFolderModel
import com.lorsavex.connect.app.v3.features.feature_policy_library.presentation.view.compose.navigation.LibraryScreen
import com.lorsavex.connect.app.v3.features.feature_policy_library.presentation.viewmodel.LibraryViewModel

/**
 * Takes the nav controller, which is used only when a row is clicked, and the view model, which
 * supplies the data and receives the filter and selection events.
 */
@Composable
fun LibraryListScreen(
    navHostController: NavHostController,
    viewModel: LibraryViewModel,
) {
    // Converts the view model's paging flow into LazyPagingItems, which the list observes for
    // loads and refreshes.
    val listItems = viewModel.listItems.collectAsLazyPagingItems()

    // The list inside has weight(1f), so it fills all vertical space left in this column.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        // The list gets one slot for the filter header, one for the empty state and one per
        // PolicyFolderModel row. The empty text is policy_library_empty while baseFilterListState
        // is empty, and the filtered-empty message once any filter is set. A null folder name
        // shows as "-". On click, the name is passed to setSelectedFolderName only when it is
        // non-null. The id is written to the current back stack entry's saved state under
        // "selectedConciergePackageId" before navigate runs, so the value is stored before the
        // folder route is pushed.
        AlkSimplePaginableList(
            items = listItems,
            modifier = Modifier
                .weight(1f)
                .background(color = colorResource(id = R.color.v3_list_background)),
            filterList = {
                FilterListHeader(
                    list = viewModel.filters.collectAsStateWithLifecycle().value,
                    filterState = viewModel.baseFilterListState,
                    onResetFilters = {
                        viewModel.onResetFilters()
                    }
                ) { filterType, value ->
                    viewModel.onFilterApplied(filterType, value)
                }
            },
            emptyStateComposable = {
                viewModel.baseFilterListState.collectAsStateWithLifecycle().value.isEmpty()
                AlkEmptyView(
                    modifier =  Modifier.padding(horizontal = 16.dp),
                    image = R.drawable.empty_packs,
                    text = if (viewModel.baseFilterListState.collectAsStateWithLifecycle().value.isEmpty())
                                R.string.policy_library_empty
                            else
                                R.string.policy_library_empty_list_with_filter
                )
            },
            rowItemComposable = { item: PolicyFolderModel, index ->
                AlkRowItem(
                    title = item.name ?: "-",
                    topRightComposable = {
                        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                            // The folder's file count sits in the row's top-right corner, followed
                            // by a document icon.
                            Text(
                                text = item.filesCount.toString(),
                                color = colorResource(id = R.color.v3_grey_10),
                                fontSize = 14.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = openSansFamily,
                            )
                            // A fixed 4 dp gap separates the count text from the icon.
                            Spacer(modifier = Modifier.width(4.dp))
                            // contentDescription is null, so accessibility services treat the icon
                            // as decorative and announce only the count.
                            Icon(
                                painter = painterResource(id = R.drawable.document_text_1),
                                contentDescription = null,
                            )
                        }
                    },
                    subitemsList = listOf(
                        {
                            // This is the row's only sub-line, showing the creator's full name. A
                            // null createdBy passes a null subtitle to AlkRowItemText.
                            AlkRowItemText(
                                title = stringResource(id = R.string.created_by),
                                subtitle = item.createdBy?.fullName
                            )
                        }
                    ),
                    onClick = {
                        item.name?.let { viewModel.setSelectedFolderName(it) }
                        navHostController.currentBackStackEntry?.savedStateHandle?.set("selectedConciergePackageId", item.id)
                        navHostController.navigate(LibraryScreen.Folder.route)
                    }
                )
            }
        )
    }
}
