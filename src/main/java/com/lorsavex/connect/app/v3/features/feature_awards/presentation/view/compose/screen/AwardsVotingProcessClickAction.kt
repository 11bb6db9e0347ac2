/*
 * Handles a tap on a voting process by first recording it as selected in the view model. It then
 * routes to the nominee list when the process has no vote yet, or to the edit screen with a copy
 * of the existing vote.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.presentation.view.compose.screen

import androidx.navigation.NavHostController

import com.lorsavex.connect.app.v3.features.feature_awards.domain.model.VoteModel
import com.lorsavex.connect.app.v3.features.feature_awards.domain.model.VotingProcessModel
import com.lorsavex.connect.app.v3.features.feature_awards.presentation.view.compose.navigation.AwardsScreen
import com.lorsavex.connect.app.v3.features.feature_awards.presentation.viewmodel.AwardsVotingProcessesListViewModel

/**
 * Implements () -> Unit, so an instance can be passed wherever a click lambda is expected.
 */
internal class AwardsVotingProcessClickAction(
    val viewModel: AwardsVotingProcessesListViewModel,
    val item: VotingProcessModel,
    val navHostController: NavHostController
) : () -> Unit {

    override fun invoke() {
        viewModel.setSelectedVotingProcess(item)
        if(item.myVote == null) {
            navHostController.navigate(AwardsScreen.NomineesList.route)
        } else {
            // The null check above makes the non-null assertions hold here, and the vote is
            // rebuilt field by field as a VoteModel.
            viewModel.setSelectedVote(VoteModel(
                id = item.myVote!!.id,
                createdById = item.myVote!!.createdById,
                comment = item.myVote!!.comment,
                votedForId = item.myVote!!.votedForId,
                votedForFullName = item.myVote!!.votedForFullName,
                votedForAvatarThumb = item.myVote!!.votedForAvatarThumb,
                votedForJobTitle = item.myVote!!.votedForJobTitle,
            )
            )
            navHostController.navigate(AwardsScreen.EditNominee.route)
        }
    }
}
