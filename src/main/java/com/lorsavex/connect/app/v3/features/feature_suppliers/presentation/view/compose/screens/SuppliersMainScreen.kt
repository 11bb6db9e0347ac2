/*
 * Draws the suppliers home screen as a full-height list, a divider and a bottom panel holding an
 * add button. Viewing or editing a supplier first writes its id into the current back stack
 * entry's saved state under "supplierId", then navigates to the details or edit route. Deleting is
 * passed to the view model by id, and adding navigates to the create route without setting any id.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.navigation.SuppliersScreens
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel.SuppliersViewModel

@Composable
fun SuppliersMainScreen(
    navHostController: NavController,
    viewModel: SuppliersViewModel
) {
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.v3_list_background)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 1f gives the list all height left after the divider and the wrap-content bottom
        // panel, which keeps the button at the bottom. The id is set before navigate, while the
        // current entry is still this screen's. With no current entry, the safe calls skip the
        // write but navigation still runs.
        SuppliersList(
            modifier = Modifier.weight(weight = 1f),
            onViewItem = { supplierId ->
                navHostController.currentBackStackEntry?.savedStateHandle?.set(
                    key = "supplierId",
                    value = supplierId
                )
                navHostController.navigate(route = SuppliersScreens.SupplierDetailsScreen.route)
            },
            onEditClicked = { supplierId ->
                navHostController.currentBackStackEntry?.savedStateHandle?.set(
                    key = "supplierId",
                    value = supplierId
                )
                navHostController.navigate(route = SuppliersScreens.SupplierEditScreen.route)
            },
            onDeleteItem = {
                viewModel.onDeleteSupplier(id = it)
            },
            viewModel = viewModel
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = colorResource(id = R.color.v3_grey_02)
        )
        // wrapContentHeight sizes this panel to the button plus 24dp of padding above and below,
        // so the weighted list above takes the rest.
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.v3_neutral_01))
                .wrapContentHeight()
                .padding(
                    horizontal = 16.dp,
                    vertical = 24.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The create route sets nothing in saved state, so an id written by an earlier view or
            // edit tap stays in place.
            AlkButton(
                text = stringResource(id = R.string.add_supplier),
                iconLeft = R.drawable.ic_add,
                onClick = {
                    navHostController.navigate(route = SuppliersScreens.SupplierCreateScreen.route)
                },
            )
        }
    }
}
