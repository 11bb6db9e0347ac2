/*
 * Shows one shift note with author-only toolbar actions, a delete confirmation, a bottom sheet and
 * the note's comment thread. ShiftNotesDetailsScreen asks ShiftNotesViewModel to load the note by
 * id and then reads it from detailsShiftNote. The body and sheet content appear only once that is
 * non-null, and the edit and delete actions only when the current user's id equals the note
 * author's. screenContent places the note form above commentComponent, which shares the screen's
 * two view models: ShiftNotesViewModel holds the reply, edit and selected-comment state that the
 * comment callbacks write and the submit step receives, while CommentsViewModelCompose holds the
 * comment list. Edit and reply actions also send events on the application bus to refill and focus
 * the input.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.comms.CommentsResetInput
import com.lorsavex.connect.app.core.model.comms.RequestFocusEvent
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.ui.compose.dialogs.AlkAlertDialog
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.compose.toolbar.AlkToolbarAction
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable.CommentInputV2
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable.CommentsModuleV2
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel

/**
 * Entry point of the details screen. The title uses the author's full name and falls back to the
 * generic details string while the note, its user or the profile is null.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShiftNotesDetailsScreen(
    modifier: Modifier = Modifier,
    shiftNoteId: String? = null,
    goToReplies: Boolean,
    navController: NavHostController,
    isEditing: Boolean? = false,
    fragmentManager: FragmentManager,
) {

    val shiftNotesViewModel: ShiftNotesViewModel = hiltViewModel()

    val viewModelCompose: CommentsViewModelCompose = hiltViewModel()

    // This effect and the next are keyed on Unit, so each runs once when the screen enters
    // composition and never on recomposition. This one is launched first and seeds the comment
    // list from whatever detailsShiftNote holds at that moment, which gives an empty list while it
    // is still null.
    LaunchedEffect(Unit) {
        viewModelCompose.setComments(shiftNotesViewModel.detailsShiftNote?.comments.orEmpty())
    }

    // The id is passed on as given, null included. The result is not returned here; the screen
    // reads it back through detailsShiftNote.
    LaunchedEffect(Unit) {
        shiftNotesViewModel.shiftNoteById(shiftNoteId)
    }

    // Stays null until the note is loaded. Every null check below (actions, sheet content, body)
    // depends on this value.
    val shiftNote = shiftNotesViewModel.detailsShiftNote

    // The sheet starts hidden and nothing in this screen opens it. Its state and the coroutine
    // scope are handed to ShiftNotesDetailsBottomSheetContent.
    val modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()

    // Passed down to screenContent.
    val context = LocalContext.current

    // Whenever openDeleteDialog is true, the delete dialog is drawn inside the Scaffold content
    // ahead of the sheet layout. Dismissing it through setShowDialog clears the flag, which
    // removes it on the next composition.
    Scaffold(
        modifier = modifier,
        topBar = {
            AlkCenterAlignedTopAppBar(
                title = shiftNotesViewModel.detailsShiftNote?.user?.profile?.fullNameInitialized
                    ?: stringResource(id = R.string.shift_note_details),
                actions = if (UserSession.currentUser.id == shiftNote?.user?.id) listOf(
                    AlkToolbarAction(
                        title = stringResource(id = R.string.edit),
                        icon = R.drawable.edit_2,
                        onClick = NavigateToShiftNoteEdit(navController, shiftNote)
                    ),
                    AlkToolbarAction(
                        title = stringResource(id = R.string.delete),
                        icon = R.drawable.trash,
                        onClick = SetDetailsAndOpenDeleteDialog(shiftNotesViewModel, shiftNote)
                    ),
                ) else null,
                onBackClick = { navController.popBackStack() }
            )
        },
        backgroundColor = colorResource(id = R.color.v3_list_background),
        content = { padding ->
            if (shiftNotesViewModel.openDeleteDialog)
                AlkAlertDialog(
                    title = stringResource(id = R.string.delete_shift_note),
                    subtitle = stringResource(id = R.string.delete_shift_note_dialog_body),
                    primaryButtonText = stringResource(id = R.string.yes_delete),
                    primaryButtonAction = DeleteShiftNoteAndNavigateBack(shiftNotesViewModel, shiftNote, navController),
                    primaryButtonColor = R.color.v3_error_04,
                    secondaryButtonText = stringResource(id = R.string.no_cancel),
                    secondaryButtonAction = CloseDeleteDialogAction(shiftNotesViewModel),
                    setShowDialog = { shiftNotesViewModel.openDeleteDialog = false }
                )
            ModalBottomSheetLayout(
                sheetContent = {
                    shiftNote?.let {
                        // Built only for a loaded note. It receives the same ShiftNotesViewModel
                        // instance as the rest of the screen, so any flags it sets are seen here
                        // too.
                        ShiftNotesDetailsBottomSheetContent(
                            coroutineScope = coroutineScope,
                            navController = navController,
                            shiftNote = it,
                            modalBottomSheetState = modalBottomSheetState,
                            viewModel = shiftNotesViewModel
                        )
                    }
                },
                sheetState = modalBottomSheetState,
                sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                sheetBackgroundColor = Color.White,
                scrimColor = Color.Black.copy(alpha = 0.70f),
                content = {
                    screenContent(
                        shiftNotesViewModel = shiftNotesViewModel,
                        shiftNote = shiftNote,
                        isEditing = isEditing,
                        padding = padding,
                        navController = navController,
                        goToReplies = goToReplies,
                        fragmentManager = fragmentManager,
                        context = context,
                        viewModelCompose = viewModelCompose
                    )
                },
            )
        }
    )

}

/**
 * Comment thread for a loaded note. Both hiltViewModel calls resolve against the current
 * ViewModelStoreOwner, the same one the screen uses, so they return the screen's instances rather
 * than new ones. The edit, reply and parent callbacks therefore write state that CommentInputV2
 * and the submit step read from that same ShiftNotesViewModel.
 */
@Composable
private fun commentComponent(shiftNote: ShiftNote) {

    val viewModelCompose: CommentsViewModelCompose = hiltViewModel()

    val viewModel: ShiftNotesViewModel = hiltViewModel()

    // This block only composes after screenContent has checked the note for null, so this effect
    // always runs with a loaded note. It replaces the list seeded by the screen's first effect.
    // Because it is keyed on Unit, later changes to the note's comments do not re-seed the list.
    LaunchedEffect(Unit) {
        viewModelCompose.setComments(shiftNote.comments.orEmpty())
    }

    // The hint text and image appear only while the list is empty. CommentsModuleV2 is still
    // composed below them either way.
    if (viewModelCompose.comments.isEmpty()) {
        Text(
            text = "Leave the first comment on this shift note",
            modifier = Modifier.padding(bottom = 8.dp),
            color = colorResource(id = R.color.v3_grey_08),
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            fontFamily = openSansFamily,
            lineHeight = 19.sp,
        )
        // Fills the width so the illustration scales with the screen.
        Image(
            painter = painterResource(id = R.drawable.v3_no_comments_checklist),
            contentDescription = "Image",
            modifier = Modifier.fillMaxWidth(),
        )
    }

    // onCommentsEdit loads the comment's text and attachments into the input before sending the focus
    // request. onCommentsIsEdit only sets the editing flag and sends no bus events.
    CommentsModuleV2(
        commentsSource = CommentSource.SHIFT_NOTES,
        holderId = shiftNote.id,
        controller = null,
        viewModel = viewModelCompose,
        // Shows the Like button that leads to onReactionSelected below.
        hasReactions = true,
        onCommentsUpdate = {},
        onCommentsEdit = { comment ->
            viewModel.isEditing = true
            viewModel.commentSelected = comment
            (LorsavexApplication.getContext() as LorsavexApplication).bus().send(
                CommentsResetInput(comment?.text ?: "", comment?.attachments.orEmpty())
            )
            (LorsavexApplication.getContext() as LorsavexApplication).bus().send(RequestFocusEvent())
        },
        onCommentsIsReply = {
            viewModel.isReplying = it
            (LorsavexApplication.getContext() as LorsavexApplication).bus().send(RequestFocusEvent())
        },
        onCommentsIsEdit = {
            viewModel.isEditing = it
        },
        onCommentsParent = {comment ->
            viewModel.commentSelectedParent = comment
            viewModel.commentSelected = comment
        },
        onReactionSelected = { reaction, commentId ->
            viewModelCompose.addReaction(
                CommentSource.SHIFT_NOTES,
                commentId,
                reaction
            )
        }
    )
    // Sends a new comment, a reply or an edit (ShiftNoteCommentSubmit reads the reply and edit state).
    CommentInputV2(
        isReplying = viewModel.isReplying,
        onSendClicked = { ShiftNoteCommentSubmit(viewModel, viewModelCompose, shiftNote).invoke(it) }
    )
}

/**
 * Body of the details screen: the note's form (editable only for its author, see ShiftNoteForm)
 * above its comments. Nothing is drawn until shiftNoteById has loaded the note. The comments view
 * model and context are the screen's own; the comments block looks up the same view model.
 */
@Composable
private fun screenContent(
    shiftNotesViewModel: ShiftNotesViewModel,
    shiftNote: ShiftNote?,
    isEditing: Boolean?,
    padding: PaddingValues,
    navController: NavHostController,
    goToReplies: Boolean,
    fragmentManager: FragmentManager,
    context: Context,
    viewModelCompose: CommentsViewModelCompose
) {
    // Returning early leaves only the top bar visible until the note arrives.
    if (shiftNote == null) return
    // The Scaffold padding keeps the body clear of the top bar.
    Column(modifier = Modifier.padding(padding)) {
        // A Column measures unweighted children first, so weight(1f) gives the form whatever
        // height remains after the comment block. create = false selects the details mode,
        // goToReplies is passed on as goToComments, and dismissing pops this screen off the back
        // stack.
        ShiftNoteForm(
            create = false,
            shiftNote = shiftNote,
            viewModel = shiftNotesViewModel,
            navController = navController,
            goToComments = goToReplies,
            modifier = Modifier.weight(1f),
            isEditing = isEditing,
            fragmentManager = fragmentManager,
            onDismiss = { navController.popBackStack() }
        )
        // Receives the already null-checked note, so its id is the holder id for every comment
        // request made below.
        commentComponent(shiftNote)
    }
}
