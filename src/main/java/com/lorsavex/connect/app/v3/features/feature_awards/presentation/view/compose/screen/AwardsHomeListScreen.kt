/*
 * Shows the voting processes as a full-screen paginated list whose rows come from the view model's
 * paging flow. Each row is built from a header composable plus a description subitem, and the
 * subitem is added only when a description exists. The header receives the view model, the item,
 * the navigation controller and the row index, so row content can act on selection and navigation.
 * getIcon turns a position into one of four award icons, repeating every four positions.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.presentation.view.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.AlkSimplePaginableList
import com.lorsavex.connect.app.ui.compose.list.item.AlkCustomRowItem
import com.lorsavex.connect.app.v3.features.feature_awards.presentation.viewmodel.AwardsVotingProcessesListViewModel

@Composable
fun AwardsVotingProcessesListScreen(
    navHostController: NavHostController,
    viewModel: AwardsVotingProcessesListViewModel,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.v3_list_background)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Paging items are collected during composition, and a null or empty description yields an
        // empty subitem list, so that row shows only its header.
        AlkSimplePaginableList(
            items = viewModel.votingProcessesPagingFlow.collectAsLazyPagingItems(),
            rowItemComposable = { votingProcess, index ->
                AlkCustomRowItem(
                    headerComposable = {
                        AwardsVotingProcessItemContent(viewModel, votingProcess, navHostController, index)
                    },
                    subitemsList = if(votingProcess.description?.isNotEmpty() == true) listOf(
                        { AwardsVotingProcessDescription(votingProcess) }
                    )
                    else
                        emptyList()
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        )
    }
}

// Cycles through the four award icons based on the position.
internal fun getIcon(time: Int) : Int {
    // Kotlin's remainder keeps the sign of the dividend, so 5 gives 1 (the medal icon) while -1
    // gives -1 and falls through to the else branch.
    return when (time % 4) {
        0 -> R.drawable.v3_icon_awards_ok
        1 -> R.drawable.v3_icon_awards_medal
        2 -> R.drawable.v3_icon_awards_medal_2
        3 -> R.drawable.v3_icon_trophy
        else -> {
            R.drawable.v3_icon_awards_ok
        }
    }
}
