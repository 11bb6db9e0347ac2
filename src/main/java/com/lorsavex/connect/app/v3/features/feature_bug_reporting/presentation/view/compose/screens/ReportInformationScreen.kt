/*
 * Renders the first step of problem reporting: a prompt asking whether to include logs, then two
 * buttons. Both buttons navigate to the second screen's route. The prompt text sits in a
 * scrollable, weighted column above a divider, and the buttons stay below it. Only the include
 * button calls onIncludeLogsChanged on the passed-in view model, and it does so before navigating.
 * That call is the only difference between the two paths.
 */
package com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.view.compose.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.view.compose.navigation.ReportProblemScreens
import com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.viewmodel.ReportProblemViewModel

@Composable
fun ReportInformationScreen(
    navHostController: NavController,
    viewModel: ReportProblemViewModel
) {
    Column(
        modifier = Modifier.background(colorResource(id = R.color.white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column the height left over after the divider and button column
        // are measured. Long text then scrolls inside it instead of pushing the buttons off
        // screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.would_you_like_to_include_logs),
                fontSize = 16.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(600),
                color = colorResource(id = R.color.v3_grey_10),
                lineHeight = 22.sp,
            )

            Spacer(Modifier.height(20.dp))

            Text(
                text = stringResource(R.string.report_a_problem_sub_info),
                fontSize = 14.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(400),
                color = colorResource(id = R.color.v3_grey_10),
                lineHeight = 22.sp,
            )

            Spacer(Modifier.height(16.dp))

        }

        // Full-width 1dp line that marks where the scrolling content ends and the fixed button
        // area begins.
        Divider(
            color = colorResource(id = R.color.v3_grey_02),
            thickness = 1.dp,
            modifier = Modifier.fillMaxWidth(),
            startIndent = 0.dp,
        )

        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The view model is updated before navigate is called. Any state change from
            // onIncludeLogsChanged is therefore made before the second screen opens. Pressing the
            // button again after coming back calls onIncludeLogsChanged again.
            AlkButton(
                text = stringResource(R.string.include_and_continue),
                onClick = {
                    viewModel.onIncludeLogsChanged()
                    navHostController.navigate(route = ReportProblemScreens.ReportProblemSecondScreen.route)
                }
            )

            Spacer(Modifier.height(16.dp))

            // The outlined style separates this choice visually from the include button. It
            // navigates without touching the view model, so whatever the view model already holds
            // is left unchanged.
            AlkButton(
                text = stringResource(R.string.dont_include_and_continue),
                outlinedButton = true,
                onClick = {
                    navHostController.navigate(route = ReportProblemScreens.ReportProblemSecondScreen.route)
                }
            )
        }

    }
}
