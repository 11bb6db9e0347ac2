/*
 * Renders the detail view of one checklist task, picked by the view model's position, from an
 * observed ChecklistsState. The view shows the assigned user's name, the checklist role, a due
 * date, the task title and description, and a comment area at the bottom. Each composition first
 * checks two one-shot flags on the fragment's view model. When one is set, it clears the flag,
 * closes the sheet and starts the gallery picker or the camera. The comment area shows previews of
 * pending input and of the comment being replied to, and passes submitted text to the comments
 * view model unless the checklist status blocks it.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import android.content.Intent
import android.provider.MediaStore
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.FileProvider
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.createImageFile
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable.CommentInputV2
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Bundles what the screen needs from its host: the fragment and its view model, the two activity
 * launchers, the compose view used for a context, the observed checklist state and the comments
 * view model. The UI is exposed through an invoke operator, so the host calls an instance like a
 * composable function.
 */
internal class ChecklistsTaskDetailContent(
    private val fragment: ChecklistsTaskDetailFragment,
    private val closeSheet: () -> Job,
    private val launcher: ActivityResultLauncher<Intent>,
    private val view: ComposeView,
    private val takePictureLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: BottomSheetScaffoldState,
    private val checklistsState: State<ChecklistsState?>,
    private val commentsViewModel: CommentsViewModelCompose
) {

    /**
     * Runs again on every recomposition, so each launch block below must consume its flag before
     * acting. Every read of checklistsState.value subscribes this composition to that state, so
     * the whole screen follows state updates.
     */
    @Composable
    @UiComposable
    operator fun invoke() {
        // One-shot requests raised by the view model: open the gallery or the camera
        if (fragment.viewModel.openGallery) {
            // The flag is cleared first. Otherwise the next recomposition would still see it set
            // and open the gallery a second time.
            fragment.viewModel.openGallery = false
            // The returned Job is not joined, so the picker is started straight after the close
            // request rather than after the sheet has finished closing.
            closeSheet()
            fragment.openGallery(launcher)
        }
        if (fragment.viewModel.openCamera) {
            // Cleared for the same reason as the gallery flag; a stale true would start the camera
            // on every recomposition.
            fragment.viewModel.openCamera = false
            closeSheet()
            // This is the action string of MediaStore.ACTION_IMAGE_CAPTURE.
            val cameraIntent = Intent("android.media.action.IMAGE_CAPTURE")
            // Uses the application context as a fallback when the view's context is null; the same
            // fallback is used for the URI below.
            val file =
                createImageFile(view.context ?: LorsavexApplication.getContext())
            // The authority has to match a FileProvider configured for the app, or getUriForFile
            // throws IllegalArgumentException. The content URI it returns is what lets the
            // external camera app write into the app's own file.
            val photoUri = FileProvider.getUriForFile(
                view.context ?: LorsavexApplication.getContext(),
                "com.lorsavex.connect.app",
                file
            )
            // Stored on the view model because, with EXTRA_OUTPUT set, the camera writes the image
            // to this URI instead of returning it in the result. Whatever handles the result must
            // get the location from here.
            fragment.viewModel.photoURI = photoUri
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            takePictureLauncher.launch(cameraIntent)
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // Stacks the task details above the comment area. The details take the leftover height
            // through weight(1f), and the comment area keeps its natural height at the bottom.
            Column {
                ConstraintLayout(modifier = Modifier.weight(1f)) {
                    // Holds one reference per constrained child below; each name is used only in
                    // the matching constrainAs block.
                    val (profileImage, profileName, designation, dueDateFieldLabel, dueDate, title, description) =
                        createRefs()

                    // Placeholder avatar. Its edges anchor the name text, and its bottom edge
                    // anchors the title.
                    Image(
                        painter = painterResource(id = R.drawable.default_user),
                        contentDescription = "Profile picture",
                        modifier = Modifier
                            .size(72.dp)
                            .clip(CircleShape)
                            .aspectRatio(1f)
                            .constrainAs(profileImage) {
                                top.linkTo(parent.top, margin = 32.dp)
                                start.linkTo(parent.start, margin = 16.dp)
                            }
                    )
                    // Built from the task at fragment.viewModel.position. The ?. calls cover a
                    // null state, list, user or profile, but a non-null list must contain that
                    // index. Missing parts become empty strings: a first name "A" with no last
                    // name gives "A ", and no names at all give a single space.
                    Text(
                        text = ((checklistsState.value?.checklistTasks?.get(
                            fragment.viewModel.position
                        )?.user?.profile?.firstName
                            ?: "") + " " + (checklistsState.value?.checklistTasks?.get(
                            fragment.viewModel.position
                        )?.user?.profile?.lastName ?: "")),
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .constrainAs(profileName) {
                                top.linkTo(profileImage.top)
                                bottom.linkTo(profileImage.bottom)
                                start.linkTo(profileImage.end, margin = 8.dp)
                                // Ending at the role text with fillToConstraints limits the name
                                // to the gap, so a long name does not run under the right-hand
                                // column.
                                end.linkTo(designation.start, margin = 16.dp)
                                width = Dimension.fillToConstraints
                            },
                        color = colorResource(id = R.color.v3_black),
                        fontWeight = FontWeight.Bold
                    )
                    // Shows the checklist's role name, pinned near the top-right corner. The
                    // due-date label and value stack under it on the same right edge.
                    Text(
                        text = checklistsState.value?.checklistRole?.name ?: "",
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .constrainAs(designation) {
                                end.linkTo(parent.end, margin = 16.dp)
                                top.linkTo(parent.top, margin = 8.dp)
                            },
                        color = colorResource(id = R.color.v3_black),
                        fontWeight = FontWeight.W400
                    )
                    // Its top is tied to the role text, so its position moves with that text.
                    Text(
                        text = stringResource(R.string.due_date),
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .constrainAs(dueDateFieldLabel) {
                                end.linkTo(parent.end, margin = 16.dp)
                                top.linkTo(designation.bottom, margin = 8.dp)
                            },
                        color = colorResource(id = R.color.v3_black),
                        fontSize = 12.sp,
                        textAlign = TextAlign.End,
                        fontWeight = FontWeight.W400
                    )
                    // An absent end date reaches parseDate as an empty string.
                    Text(
                        text = parseDate(checklistsState.value?.endDate ?: ""),
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .constrainAs(dueDate) {
                                top.linkTo(dueDateFieldLabel.bottom, margin = 4.dp)
                                end.linkTo(parent.end, margin = 16.dp)
                            },
                        color = colorResource(id = R.color.v3_black),
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.W300
                    )
                    // Only the first character is title-cased, using Locale.ROOT. For example,
                    // "check valves" shows as "Check valves". A title that already starts with a
                    // capital is unchanged, and an empty title stays empty.
                    Text(
                        text = checklistsState.value?.checklistTasks?.get(
                            fragment.viewModel.position
                        )?.title?.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
                        } ?: "",
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .constrainAs(title) {
                                // Margin and padding add up to an inset of 16dp + 16dp = 32dp on
                                // each side. The top sits 16dp below the avatar, plus another 16dp
                                // of top padding.
                                start.linkTo(parent.start, margin = 16.dp)
                                top.linkTo(profileImage.bottom, margin = 16.dp)
                                end.linkTo(parent.end, margin = 16.dp)
                                width = Dimension.fillToConstraints
                            },
                        color = colorResource(id = R.color.v3_grey_10),
                        fontWeight = FontWeight.W600
                    )
                    // Uses the same task index and the same first-letter rule as the title, with
                    // the same requirement that the index exists.
                    Text(
                        text = checklistsState.value?.checklistTasks?.get(
                            fragment.viewModel.position
                        )?.description?.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
                        } ?: "",
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .constrainAs(description) {
                                // Aligned to the title's edges rather than the parent's, so it
                                // moves with any change to the title's margins.
                                start.linkTo(title.start)
                                top.linkTo(title.bottom, margin = 16.dp)
                                end.linkTo(title.end)
                                width = Dimension.fillToConstraints
                            }
                            .wrapContentSize(),
                        color = colorResource(id = R.color.v3_grey_10),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400
                    )
                }
                // The comment area shows, in order, a divider, an optional preview of pending
                // text, an optional reply preview and the input field.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp)
                ) {
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                        color = colorResource(id = R.color.v3_grey_02),
                        thickness = 1.dp
                    )
                    // Shown only while the state holds a commentInput. Its close button hands off
                    // to the fragment's removeTextInput.
                    if (checklistsState.value?.commentInput != null) {
                        Column(
                            modifier = Modifier
                                .wrapContentHeight()
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                        ) {
                            Box(
                                modifier = Modifier
                                    .background(
                                        color = colorResource(id = R.color.v3_blue_03),
                                        shape = RoundedCornerShape(8.dp)
                                    )
                            ) {
                                // The white row is inset 8dp from the blue Box. The blue shows
                                // only in that strip, which gives the preview a coloured left
                                // edge.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 8.dp)
                                        .clip(RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp))
                                        .background(colorResource(id = R.color.v3_lorsavex_white)),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Spacer(Modifier.width(8.dp))
                                    Column(
                                        modifier = Modifier
                                            .weight(1f)
                                            .wrapContentHeight()
                                    ) {
                                        Text(
                                            text = checklistsState.value?.commentInput?.text ?: "",
                                            color = colorResource(id = R.color.v3_grey_10)
                                        )
                                    }
                                    IconButton(onClick = { fragment.removeTextInput() }) {
                                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                                    }
                                }
                            }
                        }
                    }
                    // Shown only while the state holds a parentComment, meaning the comment being
                    // replied to. Its close button hands off to the fragment's removeReply.
                    if (checklistsState.value?.parentComment != null) {
                        Column(
                            modifier = Modifier
                                .wrapContentHeight()
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                        ) {
                            Box(
                                modifier = Modifier
                                    .background(
                                        color = colorResource(id = R.color.v3_blue_03),
                                        shape = RoundedCornerShape(8.dp)
                                    )
                            ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 8.dp)
                                        .clip(RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp))
                                        .background(colorResource(id = R.color.v3_lorsavex_white)),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Spacer(Modifier.width(8.dp))
                                    Column(
                                        modifier = Modifier
                                            .weight(1f)
                                            .wrapContentHeight()
                                    ) {
                                        // Uses the same empty-string fallbacks as the task user's
                                        // name, so a missing profile shows as a single space.
                                        Text(
                                            text = "${checklistsState.value?.parentComment?.user?.profile?.firstName ?: ""} ${checklistsState.value?.parentComment?.user?.profile?.lastName ?: ""}",
                                            color = colorResource(id = R.color.v3_black),
                                            fontWeight = FontWeight.Bold
                                        )
                                        Text(
                                            text = checklistsState.value?.parentComment?.text ?: "",
                                            color = colorResource(id = R.color.v3_grey_10)
                                        )
                                    }
                                    // Clears the reply through the fragment rather than changing
                                    // the state here.
                                    IconButton(onClick = { fragment.removeReply() }) {
                                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                                    }
                                }
                            }
                        }
                    }
                    // The field text comes from the same commentInput that drives the preview
                    // above. isReplyOpen is false when the state or its flag is null.
                    CommentInputV2(
                        textFieldValue = checklistsState.value?.commentInput?.text ?: "",
                        isReplyOpen = checklistsState.value?.isReplying ?: false,
                        onSubmit = { commentInput ->
                            if (checklistsState.value?.checklistStatus == "LOCKED" ||
                                checklistsState.value?.checklistStatus == "COMPLETED"
                            )
                                return@CommentInputV2 else {
                                // A submission is dropped silently when the checklist is LOCKED or
                                // COMPLETED, and also when either id on the view model is null.
                                // For any other status with both ids set, the comment is sent.
                                if (fragment.viewModel.checklistTaskId != null &&
                                    fragment.viewModel.checklistProductTaskId != null
                                )
                                    // Both ids are passed as strings. The null check above
                                    // prevents toString from turning a missing id into the text
                                    // "null".
                                    commentsViewModel.createCommentOrReply(
                                        commentInput,
                                        fragment.viewModel.checklistTaskId.toString(),
                                        fragment.viewModel.checklistProductTaskId.toString()
                                    )
                            }
                        }
                    )
                }
            }
        }
    }

}
