/*
 * Shows the currently selected nominee vote without letting it be changed in place. The layout has
 * an intro text, a "you voted for" header row with the voted person's name, job title and avatar,
 * and a label paired with the vote's comment. All data comes from the view model's selectedNominee
 * flow, collected with lifecycle awareness, so the screen recomposes on each emission. The only
 * interaction is the edit icon, which navigates to the nominees list route through the passed
 * NavHostController.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.presentation.view.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemHeader
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v3.features.feature_awards.presentation.view.compose.navigation.AwardsScreen
import com.lorsavex.connect.app.v3.features.feature_awards.presentation.viewmodel.AwardsVotingProcessesListViewModel

/**
 * Nothing here sets selectedNominee, so the screen shows whatever the caller's view model instance
 * already holds.
 */
@Composable
fun AwardsNomineeEditScreen(
    navController: NavHostController,
    viewModel: AwardsVotingProcessesListViewModel
) {

    // This can be null before a selection exists, so every read below falls back instead of hiding
    // parts of the layout.
    val votingProcess by viewModel.selectedNominee.collectAsStateWithLifecycle()

    // Padding comes before background, so the 16dp margin stays outside the coloured area, and
    // children sit 16dp apart.
    Column(
        Modifier
            .padding(16.dp)
            .fillMaxSize()
            .background(colorResource(id = R.color.v3_list_background)),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = stringResource(id = R.string.vote_now_to_celebrate_and_recognise_the_outstanding_dedication_and_hard_work_of_your_colleagues_your_vote_makes_a_difference),
            style = TextStyle(
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily
            ),
        )

        Text(
            text = stringResource(id = R.string.you_voted_for),
            style = TextStyle(
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily
            )
        )

        // The title falls back to an empty string, while subtitle and image URL are forwarded
        // possibly null, so the row still lays out before data arrives.
        AlkRowItemHeader(
            Modifier.padding(bottom = 6.dp),
            votingProcess?.votedForFullName ?: "",
            subtitle = votingProcess?.votedForJobTitle,
            imageUrl = votingProcess?.votedForAvatarThumb,
        ) {

            Icon(
                painter = painterResource(R.drawable.v3_edit_2),
                contentDescription = "edit_vote_icon",
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        // Only a persisted vote can be edited
                        votingProcess?.id?.let {
                            // The id only gates this call and is not carried along, since the
                            // NomineesList route has no argument.
                            navController.navigate(AwardsScreen.NomineesList.route)
                        }
                    },
                tint = colorResource(R.color.v3_lorsavex_blue),
            )
        }

        // Top alignment keeps a multi-line comment starting level with the label.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Text(
                text = stringResource(id = R.string.vote_for),
                style = TextStyle(
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily
                )
            )

            Spacer(modifier = Modifier.width(4.dp))

            // Styling here is passed as direct parameters with slightly tightened letter spacing,
            // and a missing comment shows as empty text.
            Text(
                text = votingProcess?.comment ?: "",
                color = colorResource(id = R.color.v3_neutral_06),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily,
                letterSpacing = (-0.24).sp,
            )
        }
    }
}
