/*
 * Renders a paged, filterable list of visitors, with a detail card and a delete confirmation that
 * both sit on top of it. All state comes from VisitorsViewModel. Visibility of the dialogs, the
 * pending delete id and any error feedback are read from detailsUiState. The card's contents come
 * from selectedVisitor, which only fills in after getVisitor runs. Tapping a row opens the card
 * and starts that load. Swiping a row shows two options: one passes the id to onItemClicked, the
 * other stores the id and opens the delete dialog, and only confirming that dialog calls
 * onDeleteItem.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.presentation.view.compose.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.core.utils.toDateString
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.ui.compose.dialogs.AlkAlertDialog
import com.lorsavex.connect.app.ui.compose.dialogs.AlkContainerDialog
import com.lorsavex.connect.app.ui.compose.dialogs.AlkUserCard
import com.lorsavex.connect.app.ui.compose.dialogs.AlkUserCardSection
import com.lorsavex.connect.app.ui.compose.list.AlkSimplePaginableList
import com.lorsavex.connect.app.ui.compose.list.item.AlkPhotoPagerViewer
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItem
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.ui.compose.modal.filters.FilterListHeader
import com.lorsavex.connect.app.ui.compose.swipeable_items.SwipeableItem
import com.lorsavex.connect.app.ui.compose.swipeable_items.SwipeableMultipleOptions
import com.lorsavex.connect.app.v3.features.feature_visitors.presentation.viewmodel.DetailsState
import com.lorsavex.connect.app.v3.features.feature_visitors.presentation.viewmodel.VisitorsViewModel

/**
 * Stateless apart from the view model. Deleting and the action behind the swipe's left option are
 * left to the caller through the two callbacks, and each receives the visitor id as a String.
 */
@Composable
fun VisitorsList(
    modifier: Modifier = Modifier,
    onItemClicked: (String) -> Unit,
    onDeleteItem: (String) -> Unit,
    viewModel: VisitorsViewModel
) {
    val context = LocalContext.current
    // Lambdas below read detailsState.value when they run, not when they are built. A click
    // therefore sees the latest flags and toDeleteId. Collection stops while the lifecycle is
    // below STARTED.
    val detailsState = viewModel.detailsUiState.collectAsStateWithLifecycle()
    // Stays null, or without an id, until getVisitor delivers a visitor. Every read below is
    // null-safe so the card can compose before the data arrives.
    val selectedVisitorState = viewModel.selectedVisitor.collectAsStateWithLifecycle()

    // Comparing with true treats a null state the same as false, so no dialog appears before the
    // first state is emitted.
    if (detailsState.value?.showDeleteDialog == true) {
        // The primary action closes the dialog before forwarding the stored id. If no id was
        // stored, an empty string is passed on. setShowDialog forwards whatever visibility the
        // dialog itself requests.
        AlkAlertDialog(
            title = stringResource(id = R.string.delete_visitor),
            subtitle = stringResource(id = R.string.you_sure_delete_visitor),
            primaryButtonText = stringResource(id = R.string.yes_delete),
            primaryButtonColor = R.color.v3_error_04,
            secondaryButtonText = stringResource(id = R.string.no_cancel),
            primaryButtonAction = {
                viewModel.updateDeleteDialog(false)
                onDeleteItem(detailsState.value?.toDeleteId ?: "")
            },
            secondaryButtonAction = {
                viewModel.updateDeleteDialog(false)
            },
            setShowDialog = {
                viewModel.updateDeleteDialog(it)
            }
        )
    }

    // The card opens as soon as showCardDialog is set, which can happen before the visitor has
    // loaded. Closing it resets the flag and clears the selected visitor, so the next card does
    // not start with stale data.
    if (detailsState.value?.showCardDialog == true) {
        AlkContainerDialog(
            content = {
                AlkUserCard(
                    title = selectedVisitorState.value?.name ?: "",
                    subtitle = selectedVisitorState.value?.company,
                    chip = if (selectedVisitorState.value?.hotWorkPermit == true){
                        {
                            // The hot-work chip appears only when hotWorkPermit is true. A false
                            // or unknown value passes null, so no chip is drawn.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_hotwork_red),
                                contentDescription = "Hotwork"
                            )
                        }
                    }else null,
                    subitemsList = if (selectedVisitorState.value?.id == null) listOf{
                        // A missing id is taken to mean the visitor is not loaded yet, so the card
                        // shows a single spinner. Once an id is present, the spinner is replaced
                        // by the three sections below.
                        CircularProgressIndicator()
                    } else {
                        listOf(
                            {
                                // Master-key return details. A missing name or timestamp is passed
                                // to AlkRowItemText as null. Timestamps here include hours and
                                // minutes, unlike the list rows.
                                AlkUserCardSection(
                                    stringResource(id = R.string.master_key_returned),
                                    listOf(
                                        { AlkRowItemText(stringResource(R.string.returned_to), selectedVisitorState.value?.returnedBy?.profile?.fullName) },
                                        { AlkRowItemText(stringResource(R.string.returned_by_date), selectedVisitorState.value?.returnedAt?.toDateString("dd/MM/yyyy HH:mm")) }
                                    )
                                )
                            },
                            {
                                // Master-key hand-out details, built the same way as the return
                                // section.
                                AlkUserCardSection(
                                    stringResource(id = R.string.master_key_given),
                                    listOf(
                                        { AlkRowItemText(stringResource(R.string.given_by), selectedVisitorState.value?.givenBy?.profile?.fullName) },
                                        { AlkRowItemText(stringResource(R.string.given_by_date), selectedVisitorState.value?.givenAt?.toDateString("dd/MM/yyyy HH:mm")) }
                                    )
                                )
                            },
                            {
                                // The untitled section holds the visit reason, the validity window
                                // and who authorised the visit. The photo pager is composed only
                                // when attachments is non-null. Otherwise that slot emits nothing,
                                // and only the 4 dp spacer separates it from the rows above.
                                AlkUserCardSection(
                                    subitemsList = listOf (
                                        { AlkRowItemText(stringResource(R.string.visit_reason), selectedVisitorState.value?.reason) },
                                        { AlkRowItemText(stringResource(R.string.valid_from), selectedVisitorState.value?.validFromDate?.toDateString("dd/MM/yyyy HH:mm")) },
                                        { AlkRowItemText(stringResource(R.string.valid_to), selectedVisitorState.value?.validToDate?.toDateString("dd/MM/yyyy HH:mm")) },
                                        { AlkRowItemText(stringResource(R.string.authorised_by), selectedVisitorState.value?.user?.profile?.fullName) },
                                        { Spacer(modifier = Modifier.size(4.dp)) },
                                        { selectedVisitorState.value?.attachments?.let { AlkPhotoPagerViewer(it) } },
                                    )
                                )
                            },

                            )
                    })
            },
            onDismiss = {
                viewModel.updateCardDialog(it)
                viewModel.cleanSelectedVisitor()
            }
        )
    }

    // This check runs during composition, so the view model calls inside it run as part of
    // recomposition rather than from an event.
    when (detailsState.value?.feedback) {
        // A failed visitor load closes any delete dialog and clears the selected visitor. It then
        // asks the hosting activity for an error box. If the context does not resolve to a
        // BaseActivity, the box is skipped without error.
        DetailsState.ERROR_RETRIEVING_VISITOR -> {
            viewModel.updateDeleteDialog(false)
            viewModel.cleanSelectedVisitor()
            (context.findActivity() as? BaseActivity)
                ?.showErrorBox(
                stringResource(id = R.string.error),
                detailsState.value?.errorMessage ?: stringResource(id = R.string.please_try_again))

            // Called last, after errorMessage has already been read for the error box.
            viewModel.cleanStates()
        }

        else -> {}
    }

    // The paged data and its refreshes are owned by the view model. Applying or resetting filters
    // goes through the view model, and the list picks up whatever listItems emits.
    val items = viewModel.listItems.collectAsLazyPagingItems()

    // The filter header reads the current filters on each recomposition and hands changes back to
    // the view model. The empty view's image and text depend on isAnyFilterApplied, so a filtered
    // empty result is distinguished from a list that has no visitors at all.
    AlkSimplePaginableList(
        filterList = { FilterListHeader(
            list = viewModel.filters.collectAsStateWithLifecycle().value,
            filterState = viewModel.baseFilterListState,
            onResetFilters = { viewModel.onResetFilters() },
            onFilterApplied = { headerFilterType, filter ->
                viewModel.onFilterApplied(headerFilterType, filter)
            }
        ) },
        items = items,
        modifier = modifier,
        rowItemComposable = { item, _ ->
            SwipeableItem(
                leftAction = false,
                item = {
                    AlkRowItem(
                        title = item.name ?: "",
                        subtitle = item.company ?: "",
                        topRightComposable = if(item.hotWorkPermit) {
                            {
                                // Same hot-work marker as on the card, fixed at 24 dp in the row's
                                // top-right corner. Row dates show the day only, with no time.
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_hotwork_red),
                                    contentDescription = "Hotwork",
                                    modifier = Modifier.size(24.dp)
                                )
                            }
                        } else null,
                        subitemsList = listOf(
                            { AlkRowItemText(stringResource(R.string.from), item.validFromDate?.toDateString("dd/MM/yyyy")) },
                            { AlkRowItemText(stringResource(R.string.to), item.validToDate?.toDateString("dd/MM/yyyy")) },
                            { AlkRowItemText(stringResource(R.string.authorised_by), item.user?.profile?.fullName) },
                        ),
                        onClick = {
                            item.id?.let {
                                // Rows without an id ignore clicks. The card flag is set before
                                // the load starts, so the spinner is visible while getVisitor
                                // runs. On the swipe options, the callback supplied by
                                // SwipeableMultipleOptions runs after onItemClicked on the left
                                // option. On the right option it runs before the delete dialog is
                                // armed.
                                viewModel.updateCardDialog(true)
                                viewModel.getVisitor(id = it)
                            }
                        }
                    )
                },
                rightView = {
                    SwipeableMultipleOptions(
                        onLeftIconClick = {
                            onItemClicked(item.id ?: "")
                            it()
                        },
                        onRightIconClick = {
                            it()
                            viewModel.updateDeleteDialog(true)
                            viewModel.updateToDeleteId(item.id ?: "")
                        },
                        modifier = Modifier
                            .fillMaxHeight()
                            .background(colorResource(id = R.color.v3_list_background))
                    )
                }
            )
        },
        emptyStateComposable = {
            AlkEmptyView(
                modifier = Modifier.padding(horizontal = 16.dp),
                image = if (viewModel.isAnyFilterApplied()) R.drawable.empty_filter else R.drawable.empty_suppliers,
                text = if (viewModel.isAnyFilterApplied()) R.string.supplier_empty_list_filter else R.string.supplier_empty_list,
            )
        }
    )
}
