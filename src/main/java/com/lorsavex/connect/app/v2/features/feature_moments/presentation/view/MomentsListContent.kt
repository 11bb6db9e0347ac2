/*
 * Draws the moments list screen as a composable function object that re-reads momentsState on each
 * recomposition. It shows a delete confirmation dialog when showDialog is set, then a column
 * holding a list above a footer with an add button. The list's rows, header, empty view, loading
 * flag and error view all come from momentsState. showDialog is shared with the dialog's actions,
 * which set it to false to close the dialog. The fragment receives the delete, refresh and create
 * actions, while the coroutine scope and bottom sheet state are only passed on to the row and
 * filter content.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.dialogs.AlkAlertDialog
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.legacy.compose.AlkPaginatedList
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.RequestStates

import kotlinx.coroutines.CoroutineScope

internal class MomentsListContent(
    private val showDialog: MutableState<Boolean>,
    private val momentsState: State<MomentsState>,
    private val fragment: MomentsListFragment,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LorsavexTheme(darkTheme = false) {
            if (showDialog.value) {
                // The dialog needs a selected moment with a non-null id. If either is null,
                // nothing is drawn even though showDialog is true, and the flag stays true.
                // Confirming sets showDialog to false before asking the view model to delete that
                // id.
                momentsState.value.momentSelected?.id?.let { momentId ->
                    AlkAlertDialog(
                        title = stringResource(R.string.are_you_sure_delete_moment),
                        subtitle = stringResource(R.string.this_action_cannot_be_undone),
                        primaryButtonText = stringResource(R.string.yes_delete),
                        primaryButtonAction = { showDialog.value = false; fragment.viewModel.deleteMoment(momentId, false) },
                        secondaryButtonText = stringResource(R.string.no_cancel),
                        secondaryButtonAction = remember(showDialog) { DismissDialogAction(showDialog) },
                        setShowDialog = remember(showDialog) { DismissDialogOnResult(showDialog) },
                        primaryButtonColor = R.color.v3_error_04
                    )
                }
            }
            
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives the list all the height left once the footer column takes its
                // own wrapped height, so the footer stays below the list.
                ConstraintLayout(modifier = Modifier.weight(1f)) {
                    // A null moments list is turned into an empty one, so the list gets no items
                    // instead of null. hasNextPage is a new state holding false on every
                    // recomposition, and the error view is requested only when requestStates
                    // equals ERROR_LOADING.
                    AlkPaginatedList(
                        items = momentsState.value.moments.moments.orEmpty(),
                        itemContent = { moment -> MomentRowContent(fragment, coroutineScope, modalBottomSheetState)(moment) },
                        headerContent = { MomentsFilterSection(fragment, coroutineScope, modalBottomSheetState, momentsState)() },
                        emptyView = { MomentsEmptyState(momentsState)() },
                        hasNextPage = mutableStateOf(false),
                        isLoadingFromState = momentsState.value.isLoading,
                        onReachEndOfList = MomentsNoOpAction,
                        onRefresh = MomentsRefreshAction(fragment),
                        showErrorView = momentsState.value.requestStates == RequestStates.ERROR_LOADING
                    )
                }
                
                // The v3_neutral_01 background covers only this footer column, not the spacer that
                // follows it.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .background(colorResource(R.color.v3_neutral_01)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A full-width line, 1dp thick and with no indent, separates the list from the
                    // footer.
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.v3_neutral_02),
                        thickness = 1.dp,
                        startIndent = 0.dp
                    )
                    // Leaves 16dp between the divider and the add button.
                    Spacer(modifier = Modifier.height(16.dp))
                    AlkButton(
                        text = stringResource(R.string.moments_add),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        onClick = MomentsCreateAction(fragment),
                        iconLeft = R.drawable.ic_add
                    )
                }
                // This 16dp gap sits outside the footer column, so it is drawn without the
                // footer's background colour.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
