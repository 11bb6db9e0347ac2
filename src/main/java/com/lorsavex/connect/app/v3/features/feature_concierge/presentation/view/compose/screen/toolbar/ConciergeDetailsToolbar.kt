/*
 * Draws the top bar of the concierge details screen: a centered title, a back arrow, an Edit
 * action and a history action, with a thin divider below, all stacked in a fixed-height column.
 * The Edit action hands the shown package to the view model before it navigates, while the back
 * arrow and history action only drive the NavHostController. The file-level opt-in covers the
 * experimental Material3 top app bar API.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.toolbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.model.ConciergePackageModel
import com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.navigation.ConciergeScreen
import com.lorsavex.connect.app.v3.features.feature_concierge.presentation.viewmodel.ConciergePackagesViewModel

@Composable
fun ConciergeDetailsToolbar(conciergePackagesViewModel: ConciergePackagesViewModel, currentPackage: ConciergePackageModel?, navController: NavHostController){

    // The column is 60dp tall, and the app bar's weight(1f) makes it fill whatever the divider
    // leaves, so the bar gets 59dp and the 1dp divider gets the rest.
    Column(
        modifier = Modifier.height(60.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        CenterAlignedTopAppBar(
            title = { Text("Concierge", fontSize = 16.sp, fontWeight = FontWeight.W700, color = colorResource(R.color.connect_secondary)) },
            navigationIcon = {
                IconButton(onClick = { navController.navigateUp() }) {
                    // Tapping the arrow pops one entry off the back stack via navigateUp rather
                    // than going to a named route.
                    Icon(painter = painterResource(R.drawable.v3_common_ic_arrow_back), contentDescription = null, modifier = Modifier.size(24.dp), tint = colorResource(R.color.v3_primary_default))
                }
            },
            actions = {
                IconButton(onClick = {
                    if(currentPackage != null){
                        // The package is stored in the view model before navigating, so the edit
                        // destination finds it already selected. When currentPackage is null,
                        // tapping Edit does nothing.
                        conciergePackagesViewModel.setSelectedConciergePackage(
                            item = currentPackage
                        )
                        navController.navigate(ConciergeScreen.Edit.route)
                    }
                }) {
                    Text("Edit", fontSize = 14.sp, fontWeight = FontWeight.W500, fontStyle = FontStyle.Normal, color = colorResource(R.color.v3_primary_default))
                }
                IconButton(onClick = { navController.navigate(ConciergeScreen.History.route) }) {
                    // The history route is opened without any selection step, so it does not
                    // depend on currentPackage.
                    Icon(painter = painterResource(R.drawable.v3_common_ic_history), contentDescription = null, modifier = Modifier.size(18.dp), tint = colorResource(R.color.v3_primary_default))
                }
            },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(Color.White),
            modifier = Modifier.weight(1f)
        )

        // The divider is the column's last child, so it sits under the app bar and spans the full
        // width.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = colorResource(R.color.v3_neutral_02),
        )
    }

}
