/*
 * Renders the detail screen for one selected moment from a MomentsState: a centred spinner while
 * it loads, otherwise a toolbar with edit and delete actions, the moment body stacked above a link
 * section, and two share buttons at the bottom. The composable only reads the state. Each user
 * action is forwarded to the fragment's momentsViewModel, and the only value it writes is
 * showDialog, which the caller owns. Deletion takes three steps. The delete action sets
 * showDialog, the confirmation dialog calls eliminateMoment, and once the state reports
 * deletedState the screen navigates up.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.fragment.findNavController

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.ui.compose.dialogs.AlkAlertDialog
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.compose.toolbar.AlkToolbarAction
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState

/**
 * Both state holders are hoisted to the caller; momentsState.value is read again at each use, so
 * any change to the state recomposes the parts that read it.
 */
@Composable
internal fun MomentsDetailsContent(
    showDialog: MutableState<Boolean>,
    momentsState: State<MomentsState>,
    fragment: MomentsDetailsFragment,
    paddingValues: PaddingValues
) {
    LorsavexTheme {
        // Keyed on deletedState, so the effect restarts only when that flag changes. The inner
        // check is needed because the effect also runs on first composition, when the flag may
        // still be false.
        LaunchedEffect(momentsState.value.deletedState) {
            if (momentsState.value.deletedState) {
                fragment.findNavController().navigateUp()
            }
        }

        // The dialog needs both showDialog and a selected moment; with momentSelected null nothing
        // is drawn, but showDialog stays true until a close path resets it.
        if (showDialog.value) {
            // Copied into a local so the null check smart-casts it, letting eliminateMoment
            // receive a non-null id.
            val momentDeletedId = momentsState.value.momentSelected?.id
            if (momentDeletedId != null) {
                // Every way of closing the dialog resets showDialog. Accept resets it before
                // starting the deletion, so the dialog disappears at once instead of waiting for
                // deletedState.
                AlkAlertDialog(
                    title = stringResource(R.string.are_you_sure_delete_moment),
                    message = stringResource(R.string.this_action_cannot_be_undone),
                    buttonAcceptText = stringResource(R.string.yes_delete),
                    onAccept = {
                        showDialog.value = false
                        fragment.momentsViewModel.eliminateMoment(momentDeletedId)
                    },
                    buttonAcceptTextColorResource = R.color.v3_error_04,
                    buttonCancelText = stringResource(R.string.no_cancel),
                    onCancel = { showDialog.value = false },
                    onDismiss = { showDialog.value = false }
                )
            }
        }

        // While isLoadingMoment is true, the whole screen, toolbar included, is replaced by the
        // spinner, so no action can be triggered during loading.
        if (momentsState.value.isLoadingMoment) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(id = R.color.v3_lorsavex_blue)
                )
            }
        } else {
            // The column stacks the toolbar, then a ConstraintLayout weighted 1f that takes all
            // leftover height, then the bottom panel at its natural height. The title falls back
            // to the generic moments string when the moment, its user or the profile is null.
            Column(
                modifier = Modifier
                    .background(colorResource(id = R.color.v3_list_background)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Toolbar
                val title = momentsState.value.momentSelected?.user?.profile?.fullName
                    ?: stringResource(R.string.moments)

                // Edit calls the view model directly; delete only opens the confirmation dialog,
                // and the real deletion happens in the dialog's onAccept.
                val momentActions = listOf(
                    AlkToolbarAction(
                        contentDescription = stringResource(R.string.edit),
                        iconResId = R.drawable.edit_2,
                        onActionClick = {
                            fragment.momentsViewModel.editMoment()
                        }
                    ),
                    AlkToolbarAction(
                        contentDescription = stringResource(R.string.delete),
                        iconResId = R.drawable.trash,
                        onActionClick = {
                            showDialog.value = true
                        }
                    )
                )

                // The navigation icon goes through the activity's back handling rather than the
                // nav controller used after deletion.
                AlkCenterAlignedTopAppBar(
                    toolbarTitle = title,
                    actions = momentActions,
                    navigationIconOnClick = { fragment.requireActivity().onBackPressed() },
                )

                // Content
                ConstraintLayout(modifier = Modifier.weight(1f)) {
                    // Content and LinkToSite form a vertical chain: content runs from the parent
                    // top to the link's top, and the link from the content's bottom to the parent
                    // bottom.
                    val (content, linkToSite, contact) = createRefs()
                    Content(
                        modifier = Modifier.constrainAs(content) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(linkToSite.top)
                            // fillToConstraints sizes the width to the span between the start and
                            // end links instead of wrapping the content.
                            width = Dimension.fillToConstraints
                        },
                        state = momentsState.value
                    )

                    LinkToSite(
                        modifier = Modifier.constrainAs(linkToSite) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(content.bottom)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints
                        },
                        state = momentsState.value
                    ) { fragment.momentsViewModel.onLinkAction() }
                }

                // Bottom actions
                Column(
                    modifier = Modifier
                        .background(colorResource(id = R.color.v3_neutral_01)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = colorResource(id = R.color.v3_neutral_02),
                        thickness = 1.dp
                    )
                    // A plain Int turned into dp at each use, so 16 yields 16.dp for both the
                    // spacer heights and the buttons' horizontal padding.
                    val margin = 16
                    Spacer(modifier = Modifier.height(margin.dp))
                    // Sharing to chat is disabled for the user's own moments
                    val buttonSecondaryEnabled =
                        momentsState.value.momentSelected?.user?.id != UserSession.currentUser.id
                    AlkButton(
                        text = stringResource(R.string.share_news_moment),
                        modifier = Modifier.padding(horizontal = margin.dp),
                        onClick = { fragment.momentsViewModel.onShareToNews() }
                    )
                    Spacer(modifier = Modifier.height(margin.dp))
                    // Only this secondary button is gated by buttonSecondaryEnabled; the news
                    // share button above passes no enabled value.
                    AlkButton(
                        text = stringResource(R.string.share_chat_moment),
                        enabled = buttonSecondaryEnabled,
                        isSecondary = true,
                        modifier = Modifier.padding(horizontal = margin.dp),
                        onClick = { fragment.momentsViewModel.onShareToChat() }
                    )
                    Spacer(modifier = Modifier.height(margin.dp))
                }
            }
        }
    }
}
