/*
 * Renders an editable form for the visitor held in VisitorsViewModel and sends every edit straight
 * back to that view model. The form reads three StateFlows (the selected visitor, the validation
 * flags and the active user-picker type) and the camera's file LiveData. Local flags open the
 * camera dialog, the full-screen photo viewer and the user-picker bottom sheet. Date and time
 * fields only report which field was tapped to the caller's callbacks. To pick a user,
 * updateModalType must run before the sheet opens, because the sheet's content is chosen from that
 * modal type.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.lorsavex.connect.app.v3.features.feature_visitors.presentation.view.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity
import com.lorsavex.connect.app.core.model.Avatar
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.ui.compose.buttons.AlkTextButton
import com.lorsavex.connect.app.ui.compose.inputs.AlkDateInput
import com.lorsavex.connect.app.ui.compose.inputs.AlkTextInput
import com.lorsavex.connect.app.ui.compose.inputs.AlkUserSelectorInput
import com.lorsavex.connect.app.ui.legacy.compose.CreatedAt
import com.lorsavex.connect.app.ui.legacy.compose.RoundedCheckbox
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.AlkAttachmentForm
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.AlkCameraDialog
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.createFile
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraSharedViewModel
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.view.AlkPhotoViewer
import com.lorsavex.connect.app.v3.features.feature_visitors.presentation.viewmodel.ItemModal
import com.lorsavex.connect.app.v3.features.feature_visitors.presentation.viewmodel.VisitorsViewModel
import com.lorsavex.connect.app.v3.features.feature_visitors.presentation.viewmodel.model.VisitorDateSelectorType
import com.lorsavex.connect.app.v3.features.filters.presentation.user.view.AlkModalUserFilter
import kotlinx.coroutines.launch

/**
 * The form never writes dates itself: both picker callbacks only receive the
 * VisitorDateSelectorType of the tapped field, and the caller decides what happens next.
 */
@Composable
fun VisitorDetailsForm(
    modifier: Modifier = Modifier,
    openTimePicker: (VisitorDateSelectorType) -> Unit,
    openDatePicker: (VisitorDateSelectorType) -> Unit,
    viewModel: VisitorsViewModel,
    cameraViewModel: CameraSharedViewModel
) {
    val context = LocalContext.current
    // The sheet is opened by either user selector. It is closed by a dismiss gesture or after the
    // sheet has finished hiding.
    var showBottomSheet by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    // The modal type chooses which user filter the bottom sheet shows, so that the chosen user
    // goes to either the given-by field or the returned-by field.
    val modalTypeState = viewModel.createItemModalType.collectAsStateWithLifecycle()
    val visitorState = viewModel.selectedVisitor.collectAsStateWithLifecycle()
    // The validation flags are read with "== true", so a null UI state or a null flag counts as no
    // error.
    val uiState = viewModel.detailsUiState.collectAsStateWithLifecycle()
    // This scope is used only to forward camera files to the view model. Like the other remembered
    // scope, it is cancelled when this composable leaves the composition.
    val multiScope = rememberCoroutineScope()
    var showAttachmentDialog by remember { mutableStateOf(false) }
    // This is the index into the visitor's attachments that the photo viewer opens at. It is set
    // when a thumbnail is tapped.
    var selectedAttachmentPosition by remember { mutableStateOf(0) }

    // This holds the last camera list already forwarded. It is compared by equality with the
    // observed list, so the same list is not sent again on every recomposition.
    var fileList by remember { mutableStateOf<List<File>>(emptyList()) }
    // The value is null until the LiveData has emitted, and nothing is forwarded in that case.
    val observedList = cameraViewModel.selectedCameraFiles.observeAsState().value

    // Push newly captured camera files to the visitor once per change
    if (observedList != null && observedList != fileList) {
        // The list is recorded before the upload is launched. The recomposition that this write
        // causes then finds the two lists equal and does not launch the upload a second time.
        fileList = observedList

        // Each file with a uri is rebuilt through createFile with the application context, and a
        // file without a uri becomes a File whose uri is null. For example, three captured files,
        // one of them without a uri, give three mapped files, one of which has a null uri.
        val mappedFiles = observedList.map { file ->
            file.uri?.let { createFile(it, LorsavexApplication.getContext()) } ?: File(uri = file.uri)
        }

        // The call to addMoreFiles runs inside a coroutine launched from composition, not directly
        // in the composable body.
        multiScope.launch {
            viewModel.addMoreFiles(mappedFiles)
        }
    }

    var showCameraDialog by remember { mutableStateOf(false) }

    // If the context does not resolve to a BaseActivity, the cast yields null and the camera
    // dialog stays hidden even after the photo button sets the flag.
    val baseActivity = context.findActivity() as? BaseActivity

    if (showCameraDialog && baseActivity != null) {
        AlkCameraDialog(
            cameraSharedViewModel = cameraViewModel,
            onDismissRequest = {
                showCameraDialog = false
            }
        )
    }


    // The viewer dialog is shown only while the flag is set. It is cleared by a dismiss request or
    // by the viewer's own close callback.
    if (showAttachmentDialog) {
        Dialog(
            onDismissRequest = { showAttachmentDialog = false },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // If the visitor or its attachments are null, the dialog shows an empty box until
                // it is dismissed.
                visitorState.value?.attachments?.let {
                    AlkPhotoViewer(it,
                        selectedAttachmentPosition) {
                        showAttachmentDialog = false
                    }
                }
            }
        }
    }

    // The padding comes before verticalScroll, so the margins sit outside the scrolling content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The whole attachment section, including the take-a-photo button, is left out when the
        // visitor has no attachment list.
        visitorState.value?.attachments?.let {
            AlkAttachmentForm(files = it, onFileClick = { position ->
                selectedAttachmentPosition = position
                showAttachmentDialog = true
            }, buttonComposable = {
                AlkTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    icon = R.drawable.v3_camera,
                    text = stringResource(id = R.string.take_a_photo)) {
                    // The camera dialog delivers captured files through
                    // cameraViewModel.selectedCameraFiles, and the block near the top of this
                    // function then forwards them.
                    showCameraDialog = true
                }
            },
                canDelete = true,
                onDeleteClick = { fileId ->
                    fileId?.let {
                        // Files without an id are ignored, so only files that have an id can be
                        // deleted.
                        viewModel.deleteFile(it)
                    }
                })
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Each required field is marked with " *" after its label. Every keystroke goes to the
        // view model, and the field shows whatever name the visitor state then emits.
        AlkTextInput(modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.visitor_name) + " *",
            placeholder = stringResource(id = R.string.visitor_name),
            value = visitorState.value?.name,
            isError = uiState.value?.nameEmpty == true,
            onValueChange = { viewModel.updateName(it) })

        Spacer(modifier = Modifier.height(24.dp))

        AlkTextInput(modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.company) + " *",
            placeholder = stringResource(id = R.string.company),
            value = visitorState.value?.company,
            isError = uiState.value?.companyEmpty == true,
            onValueChange = { viewModel.updateCompany(it) })

        Spacer(modifier = Modifier.height(24.dp))

        AlkTextInput(modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.visit_reason) + " *",
            placeholder = stringResource(id = R.string.visit_reason),
            value = visitorState.value?.reason,
            isError = uiState.value?.reasonEmpty == true,
            onValueChange = { viewModel.updateReason(it) })

        Spacer(modifier = Modifier.height(24.dp))

        // The date tap and the time tap of one field carry the same selector type, so both pickers
        // target the same date.
        AlkDateInput(
            label = stringResource(id = R.string.valid_from_date) + " *",
            date = visitorState.value?.validFromDate,
            showError = uiState.value?.fromDateEmpty == true,
            onDateClick = {
            openDatePicker(VisitorDateSelectorType.ValidFrom)
        }, onTimeClick = {
            openTimePicker(VisitorDateSelectorType.ValidFrom)
        })

        Spacer(modifier = Modifier.height(24.dp))

        AlkDateInput(
            label = stringResource(id = R.string.valid_to_date) + " *",
            date = visitorState.value?.validToDate,
            showError = uiState.value?.toDateEmpty == true,
            onDateClick = {
                openDatePicker(VisitorDateSelectorType.ValidTo)
            }, onTimeClick = {
                openTimePicker(VisitorDateSelectorType.ValidTo)
            })

        Spacer(modifier = Modifier.height(24.dp))

        // A null permit value shows as unchecked.
        RoundedCheckbox(
            checked = visitorState.value?.hotWorkPermit == true,
            label = stringResource(id = R.string.hot_work_permit),
            checkedBackgroundColor = colorResource(id = R.color.v3_lorsavex_blue),
            uncheckedBackgroundColor = colorResource(id = R.color.v3_neutral_05),
            onCheckedChange = {
                viewModel.updateHotWorkPermit(it)
            })

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(id = R.string.master_key_given) + ":",
            color = colorResource(id = R.color.v3_grey_10),
            fontSize = 16.sp,
            fontWeight = FontWeight(600),
            fontFamily = openSansFamily,
            letterSpacing = (-0.24).sp,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Only one user is ever wrapped into the list, so this selector shows at most one person.
        // The trailing lambda clears that person through deleteGivenBy.
        AlkUserSelectorInput(label = stringResource(id = R.string.given_by),
            hint = stringResource(id = R.string.select_person_give_master_key),
            usersSelected = visitorState.value?.givenBy?.let { listOf(it) } ?: emptyList(),
            onAddUsers = {
                viewModel.updateModalType(ItemModal.GIVENBY)
                showBottomSheet = true
            }) {
            viewModel.deleteGivenBy()
        }

        Spacer(modifier = Modifier.height(24.dp))

        // This date input passes no error flag, unlike the valid-from and valid-to inputs.
        AlkDateInput(
            label = stringResource(id = R.string.given_by_date),
            date = visitorState.value?.givenAt,
            onDateClick = {
                openDatePicker(VisitorDateSelectorType.GivenAt)
            }, onTimeClick = {
                openTimePicker(VisitorDateSelectorType.GivenAt)
            })

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(id = R.string.master_key_returned) + ":",
            color = colorResource(id = R.color.v3_grey_10),
            fontSize = 16.sp,
            fontWeight = FontWeight(600),
            fontFamily = openSansFamily,
            letterSpacing = (-0.24).sp,
        )

        Spacer(modifier = Modifier.height(24.dp))

        AlkUserSelectorInput(label = stringResource(id = R.string.returned_to),
            hint = stringResource(id = R.string.select_person_return_master_key),
            usersSelected = visitorState.value?.returnedBy?.let { listOf(it) } ?: emptyList(),
            onAddUsers = {
                viewModel.updateModalType(ItemModal.RETURNEDBY)
                showBottomSheet = true
            }) {
            viewModel.deleteReturnedTo()
        }

        Spacer(modifier = Modifier.height(24.dp))

        AlkDateInput(
            label = stringResource(id = R.string.returned_by_date),
            date = visitorState.value?.returnedAt,
            onDateClick = {
                openDatePicker(VisitorDateSelectorType.ReturnedAt)
            }, onTimeClick = {
                openTimePicker(VisitorDateSelectorType.ReturnedAt)
            })

        Spacer(modifier = Modifier.height(32.dp))

        // An empty User is passed when the visitor or its creator is null, so CreatedAt always
        // receives a user object.
        CreatedAt(user = visitorState.value?.user ?: User(),
            date = visitorState.value?.createdAt,
            text = R.string.created_this_profile)

    }

    if (showBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = {
                showBottomSheet = false
            },
            sheetState = sheetState,
            containerColor = Color.White
        ) {
            // Any other modal value, including null, leaves the open sheet empty.
            when (modalTypeState.value) {
                ItemModal.GIVENBY -> {
                    // The selected user id is passed in so the filter can mark the current
                    // given-by person.
                    AlkModalUserFilter(
                        selectedUserId = visitorState.value?.givenBy?.id,
                        onFilterApplied = {
                            viewModel.updateGivenTo(User(id = it.id, profile = Profile().apply {
                                firstName = it.name
                                lastName = it.lastName
                                avatar = Avatar().apply {
                                    thumb = it.avatar
                                }
                            }))
                        },
                        closeSheet = {
                            scope.launch {
                                // The sheet hides first and the flag is cleared afterwards, in the
                                // same coroutine, so the sheet finishes its hide before it leaves
                                // the composition.
                                sheetState.hide()
                                showBottomSheet = false
                            }

                        }
                    )
                }

                ItemModal.RETURNEDBY -> {
                    // This mirrors the given-by branch, but the result goes to updateReturnedBy
                    // and the preselected id comes from returnedBy.
                    AlkModalUserFilter(selectedUserId = visitorState.value?.returnedBy?.id,
                        onFilterApplied = {
                            viewModel.updateReturnedBy(User(id = it.id, profile = Profile().apply {
                                firstName = it.name
                                lastName = it.lastName
                                avatar = Avatar().apply {
                                    thumb = it.avatar
                                }
                            }))
                        },
                        closeSheet = {
                            scope.launch {
                                sheetState.hide()
                                // The flag is cleared only after hide() returns. If the scope is
                                // cancelled first, the flag is not cleared here.
                                showBottomSheet = false
                            }
                        })
                }

                else -> {}
            }
        }
    }
}
