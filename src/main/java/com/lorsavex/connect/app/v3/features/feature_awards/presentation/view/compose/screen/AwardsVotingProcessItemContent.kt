/*
 * Renders the header and the description line of one voting process row. The header sits in a
 * full-width clickable Box. Its click action is built from the view model, the process and the nav
 * controller, and is remembered for the current process. The top-left icon comes from getIcon for
 * the row's index, and no image URL is passed.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.presentation.view.compose.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemHeader
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v3.features.feature_awards.domain.model.VotingProcessModel
import com.lorsavex.connect.app.v3.features.feature_awards.presentation.viewmodel.AwardsVotingProcessesListViewModel

/**
 * The head of a voting process row: the award icon for its position, the process name and, once
 * voted, who the vote went to. A tap opens the nominees (no vote yet) or my vote.
 */
@Composable
internal fun AwardsVotingProcessItemContent(
    viewModel: AwardsVotingProcessesListViewModel,
    votingProcess: VotingProcessModel,
    navHostController: NavHostController,
    index: Int,
) {
    // The action is keyed only on votingProcess. A new viewModel or navHostController alone keeps
    // the earlier action until a different process model arrives.
    val onClick = remember(votingProcess) {
        AwardsVotingProcessClickAction(viewModel, votingProcess, navHostController)
    }
    // fillMaxWidth comes before clickable, so the tap target spans the full row width, not just
    // the header's measured size.
    Box(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        // The subtitle is built only when myVote is non-null. It joins the localised prefix and
        // votedForFullName with a single space.
        AlkRowItemHeader(
            title = votingProcess.name,
            subtitle = votingProcess.myVote?.let {
                "${stringResource(R.string.you_voted_for)} ${it.votedForFullName}"
            },
            imageUrl = null,
            topLeftIcon = getIcon(index),
        )
    }
}

/**
 * The description line under a voting process.
 */
@Composable
internal fun AwardsVotingProcessDescription(votingProcess: VotingProcessModel) {
    // A null description still emits a Text, with an empty string, rather than leaving it out.
    Text(
        text = votingProcess.description.orEmpty(),
        style = TextStyle(
            color = colorResource(R.color.v3_grey_10),
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            fontFamily = openSansFamily
        )
    )
}
