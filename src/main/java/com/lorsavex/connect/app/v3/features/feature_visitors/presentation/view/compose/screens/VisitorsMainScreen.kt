/*
 * Shows the visitors list with a divider and a footer button below it, and navigates to the
 * details or create routes through the given NavController. When an item is clicked, its id is
 * stored under "visitorId" in the current back stack entry's saved state before navigating. During
 * composition the screen reads the view model's details UI state for a delete result. It shows a
 * success or error box on the hosting activity, then asks the view model to clear the list state.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.presentation.view.compose.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.v3.features.feature_visitors.presentation.view.compose.navigation.VisitorsScreens
import com.lorsavex.connect.app.v3.features.feature_visitors.presentation.viewmodel.ListState
import com.lorsavex.connect.app.v3.features.feature_visitors.presentation.viewmodel.VisitorsViewModel

@Composable
fun VisitorsMainScreen(
    navHostController: NavController,
    viewModel: VisitorsViewModel,
) {
    // Collection runs only while the lifecycle is at least STARTED; the value may be null, so it
    // is read with safe calls below.
    val state by viewModel.detailsUiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.background(color = colorResource(id = R.color.v3_list_background))
    ) {
        // Weight 1f lets the list fill the height left after the divider and footer, keeping the
        // button at the bottom.
        VisitorsList(
            modifier = Modifier.weight(1f),
            onItemClicked = { visitorId ->
                navHostController.currentBackStackEntry?.savedStateHandle?.set(
                    "visitorId",
                    visitorId
                )
                navHostController.navigate(VisitorsScreens.VisitorDetailsScreen.route)
            },
            onDeleteItem = { viewModel.deleteVisitor(it) },
            viewModel = viewModel
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = colorResource(id = R.color.v3_grey_02)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .background(color = colorResource(id = R.color.v3_neutral_01))
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 24.dp)
        ) {
            AlkButton(
                text = stringResource(id = R.string.new_visitor_pass),
                iconLeft = R.drawable.ic_add,
                onClick = {
                    navHostController.navigate(VisitorsScreens.VisitorsCreateScreen.route)
                },
            )
        }
    }
    // This runs in the composable body, not in an effect, so it relies on cleanListState changing
    // the state to stop the box from showing again.
    when (state?.listState) {
        ListState.SUCCESS_DELETING -> {
            // If the activity is not a BaseActivity, no box appears, yet the list state is still
            // cleared.
            val activity = context.findActivity() as? BaseActivity
            activity?.showSuccessBox(
                message = stringResource(id = R.string.success),
                submessage = stringResource(id = R.string.visitor_deleted)
            )
            viewModel.cleanListState()
        }

        ListState.ERROR_DELETING -> {
            val activity = context.findActivity() as? BaseActivity
            activity?.showErrorBox(
                message = stringResource(id = R.string.error),
                submessage = state?.errorMessage ?: stringResource(R.string.please_try_again),
            )
            viewModel.cleanListState()
        }

        else -> {}
    }
}
