/*
 * Draws the supplier create/edit screen body: a form that fills the free height, a divider, and a
 * save button whose enabled flag and click handler come from SupplierDetailsViewModel. Content
 * reads uiState, so each change to it recomposes the screen; a spinner is added while loading, and
 * the when block acts on errorRetrievingList. A handled outcome shows a box through the hosting
 * BaseActivity and calls cleanStates. Some outcomes also pop back, and after a success
 * "arg_refresh_list" is set on the previous entry first.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.ui.compose.loading.AlkCircularProgress
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraSharedViewModel
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.navigation.SuppliersScreens
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel.DetailsState
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel.SupplierDetailsViewModel
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel.SupplierUIState
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel.model.SupplierDetailFilterType

import kotlinx.coroutines.Job

/**
 * Only Content is public; the constructor values are read during composition, so uiState and
 * selectedFilter must be Compose state for their updates to recompose it.
 */
class SuppliersMainDetailsContent(private val uiState: State<SupplierUIState?>,
                                  private val navHostController: NavController,
                                  private val context: Context,
                                  private val viewModel: SupplierDetailsViewModel,
                                  private val selectedFilter: MutableState<SupplierDetailFilterType?>,
                                  private val openSheet: () -> Job,
                                  private val cameraViewModel: CameraSharedViewModel,
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.background(colorResource(R.color.v3_white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the form all the height left after the divider and button column,
            // which keeps the save button at the bottom.
            SupplierDetailsForm(
                modifier = Modifier.weight(1f),
                openSheet = remember(selectedFilter, openSheet) {
                    SupplierFilterSelectedLambda(
                        openSheet,
                        selectedFilter
                    )
                },
                viewModel = viewModel,
                cameraViewModel = cameraViewModel,
            )
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = colorResource(R.color.v3_grey_02)
            )
            Column(
                modifier = Modifier
                    .background(colorResource(R.color.v3_neutral_01))
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AlkButton(
                    text = stringResource(R.string.save),
                    enabled = uiState.value?.enableButton ?: false,
                    onClick = ManageSaveAction(viewModel),
                )
            }
        }
        // Comparing with true treats a null state as not loading.
        if(uiState.value?.isLoading == true) {
            AlkCircularProgress()
        }

        // Observed as state so that a route change recomposes; the success branches use it to act
        // only on the screen whose route matches.
        val currentEntry by navHostController.currentBackStackEntryAsState()
        // This block runs during composition, so it runs again on each recomposition while the
        // value stays the same.
        when(uiState.value?.errorRetrievingList) {
            DetailsState.ERROR_RETRIEVING_SUPPLIER -> {
                // If no BaseActivity is found, no box is shown, but cleanStates and navigation
                // still run; a null errorMessage falls back to the please-try-again text.
                context.findActivity()?.let { (it as? BaseActivity)?.showErrorBox(stringResource(R.string.error) , uiState.value?.errorMessage ?: stringResource(R.string.please_try_again)) }
                viewModel.cleanStates()
                // Leaves the screen after this error, unlike the create and update errors below,
                // which keep the user on the form.
                navHostController.popBackStack()
            }
            DetailsState.ERROR_CREATING, DetailsState.ERROR_UPDATING -> {
                context.findActivity()?.let { (it as? BaseActivity)?.showErrorBox(stringResource(R.string.error) , uiState.value?.errorMessage ?: stringResource(R.string.please_try_again)) }
                viewModel.cleanStates()
            }
            DetailsState.SUCCESS_CREATING -> {
                // When another route is current, nothing happens here and the state is not
                // cleared.
                if(currentEntry?.destination?.route == SuppliersScreens.SupplierCreateScreen.route) {
                    context.findActivity()?.let { (it as? BaseActivity)?.showSuccessBox(stringResource(R.string.success) , stringResource(R.string.supplier_created)) }
                    viewModel.cleanStates()
                    // Ask the previous screen to reload its list
                    navHostController.previousBackStackEntry?.savedStateHandle?.set("arg_refresh_list", true)
                    navHostController.popBackStack()
                }
            }
            DetailsState.SUCCESS_UPDATING ->  {
                // Same steps as creating, but only on the edit route and with the updated message.
                if (currentEntry?.destination?.route == SuppliersScreens.SupplierEditScreen.route) {
                    context.findActivity()?.let { (it as? BaseActivity)?.showSuccessBox(stringResource(R.string.success) , stringResource(R.string.supplier_updated)) }
                    viewModel.cleanStates()
                    navHostController.previousBackStackEntry?.savedStateHandle?.set("arg_refresh_list", true)
                    navHostController.popBackStack()
                }
            }
            else -> { }
        }
    }

}
