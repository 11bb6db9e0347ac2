/*
 * Renders the form for creating a lost-and-found item, driven by state collected from
 * LostAndFoundViewModel. Every input reads the current draft item from createItem and sends edits
 * back through an update method on the view model, so the form redraws from the emitted state.
 * Site, location and found-by pickers store a modal type in the view model and open one shared
 * bottom sheet, which picks its content from that type; the found date uses a platform
 * DatePickerDialog. Camera photos reach the screen through CameraSharedViewModel live data and are
 * appended to the draft. Submitting calls createLostItem; LOADING replaces the form with a
 * spinner, and SUCCESS shows a message, refreshes the paged list and pops back.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import com.lorsavex.connect.app.v2.features.view.AlkPhotoViewer
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.v3.features.filters.presentation.user.view.AlkModalUserFilter
import android.app.Activity
import android.app.DatePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.ui.compose.buttons.AlkTextButton
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.core.utils.toDateString
import com.lorsavex.connect.app.graphql.type.LostItemStatus
import com.lorsavex.connect.app.ui.compose.AlkGallerySelect
import com.lorsavex.connect.app.ui.compose.inputs.AlkTextInput
import com.lorsavex.connect.app.ui.compose.inputs.AlkTextSelectableInput
import com.lorsavex.connect.app.ui.compose.other.AlkItemLostStatusChip
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.AlkAttachmentForm
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.AlkCameraDialog
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.createFile
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraSharedViewModel
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel.LostAndFounCreateItemStatus
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel.LostAndFoundCreateItemModalType
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel.LostAndFoundViewModel
import com.lorsavex.connect.app.v3.features.filters.presentation.site.viewmodel.SiteFilteringViewModel
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Takes the host activity only to show the success message; navigation, the item view model and
 * the camera view model are passed in by the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LostAndFoundCreateScreen(
    activity: Activity,
    navHostController: NavHostController,
    viewModel: LostAndFoundViewModel,
    cameraViewModel: CameraSharedViewModel,
) {
    // The three flows are collected with the lifecycle, so collection pauses while the lifecycle
    // is below STARTED and resumes with the latest value.
    val createItemState = viewModel.createItem.collectAsStateWithLifecycle()
    val createItemModalTypeState = viewModel.createItemModalType.collectAsStateWithLifecycle()
    val createLostItemStatus = viewModel.createLostItemStatus.collectAsStateWithLifecycle()

    // The sheet state and this scope work as a pair: scope.launch { sheetState.hide() } animates
    // the sheet away before the visibility flag is cleared.
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()

    // This flag decides whether the sheet is composed at all; which content it shows is decided
    // separately by createItemModalTypeState.
    var showBottomSheet by remember { mutableStateOf(false) }
    // hiltViewModel obtains the site view model from the nearest ViewModelStoreOwner; its
    // siteFilterState feeds the SITE branch of the sheet.
    val siteViewModel = hiltViewModel<SiteFilteringViewModel>()
    var showGallerySelect by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    var showAttachmentDialog by remember { mutableStateOf(false) }
    // Index of the tapped attachment, passed to the photo viewer as its starting page.
    var imagePosition by remember { mutableStateOf(0) }
    val context = LocalContext.current
    // Calendar.getInstance() holds the current date and time, so the picker opens on today's date;
    // the callback later sets only year, month and day on this same instance, so the hour and
    // minute stay those from when it was created.
    val calendar = Calendar.getInstance()
    // Built in the composition body without remember, so every recomposition creates a fresh
    // dialog seeded from a fresh calendar. The month passed to and received from the dialog is
    // zero-based, matching Calendar.MONTH.
    val datePickerDialog = DatePickerDialog(
        context,
        { _, year, month, dayOfMonth ->
            calendar.set(year, month, dayOfMonth)
            // calendar.time turns the adjusted calendar into a java.util.Date, the value the
            // draft's foundDate holds.
            viewModel.updateCreateFoundDate(calendar.time)
        },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH),
    )

    // The paged list is collected here so that a successful create can call refresh on it.
    val listItems = viewModel.listItems.collectAsLazyPagingItems()

    // Keyed on the status value, so the effect restarts each time the status changes; only a
    // change to SUCCESS does anything, and a SUCCESS value that stays unchanged does not re-run
    // it.
    LaunchedEffect(createLostItemStatus.value) {
        if (createLostItemStatus.value == LostAndFounCreateItemStatus.SUCCESS) {
            (activity as? MainTabActivity)?.apply {
                showSuccessBox(
                    null,
                    activity.getString(R.string.item_created_successfully),
                )
            }
            // Refresh is requested before leaving, so the list shows the new item once this screen
            // is popped.
            listItems.refresh()
            navHostController.popBackStack()
        }
    }

    // Holds the last camera list handled here, the reference point for spotting a new delivery.
    var files by remember { mutableStateOf<List<File>>(emptyList()) }

    // Only newly delivered camera files are converted and added to the item
    cameraViewModel.selectedCameraFiles.observeAsState().value?.let { cameraFiles ->
        if (cameraFiles != files) {
            // Storing the list before converting it matters because this block runs on every
            // recomposition; without it, the same list would be added again each time. The check
            // uses !=, which means equals.
            files = cameraFiles
            // The elvis fallback covers two cases: a file with a null uri becomes File(uri =
            // null), and a file whose createFile call returns null becomes File with just its uri.
            val selectedFiles = cameraFiles.map { file ->
                file.uri?.let {
                    createFile(
                        it,
                        LorsavexApplication.getContext(),
                    )
                } ?: File(
                    uri = file.uri,
                )
            }
            // Runs in the remembered coroutine scope, which is cancelled when this composable
            // leaves the composition.
            coroutineScope.launch {
                viewModel.addMoreFiles(selectedFiles)
            }
        }
    }

    LorsavexTheme {
        var showCamera by remember { mutableStateOf(false) }
        // This local activity, found from the context, shadows the parameter inside the theme
        // block. The camera dialog below opens only when it is a BaseActivity.
        val activity = context.findActivity()

        // showCamera is set by the take-a-photo button and cleared on dismiss. Captured photos do
        // not come back through a callback here but through cameraViewModel.selectedCameraFiles,
        // observed above.
        if (showCamera && activity is BaseActivity) {
            AlkCameraDialog(
                cameraSharedViewModel = cameraViewModel,
                onDismissRequest = { showCamera = false },
            )
        }

        Box(
            modifier = Modifier
                .background(colorResource(R.color.v3_list_background))
                .fillMaxSize()
        ) {
            // Only LOADING hides the form; every other status, including SUCCESS before the back
            // navigation, shows it.
            when (createLostItemStatus.value) {
                LostAndFounCreateItemStatus.LOADING -> {
                    Box(
                        Modifier
                            .fillMaxSize()
                    ) {
                        CircularProgressIndicator(
                            color = colorResource(R.color.v3_lorsavex_blue),
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                }

                else -> {
                    // Column with the scrollable form on top and the fixed submit footer below it.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // weight(1f) gives the form all the height left after the divider and
                        // footer, so the submit button stays pinned at the bottom while the fields
                        // scroll.
                        Box(
                            modifier = Modifier
                                .background(colorResource(R.color.v3_list_background))
                                .fillMaxSize()
                                .weight(1f)
                        ) {
                            Column(
                                Modifier
                                    .verticalScroll(rememberScrollState()),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Attachments come straight from the draft. Tapping one records
                                // its index and opens the viewer dialog, and deletion is handed to
                                // viewModel.deleteFile with the value the form reports.
                                AlkAttachmentForm(
                                    files = createItemState.value.attachments.orEmpty(),
                                    onFileClick = {
                                        imagePosition = it
                                        showAttachmentDialog = true
                                    },
                                    buttonComposable = {
                                        AlkTextButton(
                                            icon = R.drawable.v3_camera,
                                            text = stringResource(id = R.string.take_a_photo),
                                            onClick = { showCamera = true }
                                        )
                                    },
                                    canDelete = true,
                                    onDeleteClick = {
                                        viewModel.deleteFile(it)
                                    }
                                )
                                // A controlled input: the shown text is the draft's name, and each
                                // keystroke reaches the screen only after updateCreateTitle
                                // changes the state.
                                AlkTextInput(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 20.dp, top = 20.dp, end = 20.dp),
                                    label = stringResource(R.string.title),
                                    placeholder = stringResource(R.string.title),
                                    value = createItemState.value.name,
                                    onValueChange = viewModel::updateCreateTitle,
                                )
                                Row(
                                    modifier = Modifier
                                        .padding(horizontal = 16.dp)
                                        .padding(top = 16.dp),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // The modal type is set before the flag is raised, so the
                                    // sheet opens showing the site list. With no hotel chosen,
                                    // initialText is null and the hint shows.
                                    AlkTextSelectableInput(
                                        modifier = Modifier.weight(1f),
                                        label = stringResource(R.string.site),
                                        hint = stringResource(R.string.site),
                                        initialText = createItemState.value.hotel?.name,
                                        onClick = {
                                            viewModel.updateCreateItemModalType(LostAndFoundCreateItemModalType.SITE)
                                            showBottomSheet = true
                                        },
                                    )
                                    Spacer(modifier = Modifier.width(20.dp))
                                    // Same pattern with LOCATION; that sheet content also receives
                                    // the currently selected hotel.
                                    AlkTextSelectableInput(
                                        modifier = Modifier.weight(1f),
                                        label = stringResource(R.string.location),
                                        hint = stringResource(R.string.location),
                                        initialText = createItemState.value.location?.name,
                                        onClick = {
                                            viewModel.updateCreateItemModalType(LostAndFoundCreateItemModalType.LOCATION)
                                            showBottomSheet = true
                                        },
                                    )
                                }
                                // Found date and found-by appear only for FOUND items, matching
                                // the extra fields the submit check requires for that status.
                                if (createItemState.value.status == LostItemStatus.FOUND) {
                                    Row(
                                        modifier = Modifier
                                            .padding(horizontal = 16.dp)
                                            .padding(top = 16.dp),
                                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                                        verticalAlignment = Alignment.Top,
                                    ) {
                                        // Shows the stored found date as dd/MM/yyyy, or the hint
                                        // when none is set; tapping opens the date picker created
                                        // above.
                                        AlkTextSelectableInput(
                                            modifier = Modifier.weight(1f),
                                            label = stringResource(R.string.lost_and_found_found_date),
                                            hint = stringResource(R.string.lost_and_found_found_date),
                                            initialText = createItemState.value.foundDate?.toDateString(
                                                "dd/MM/yyyy",
                                            ),
                                            onClick = {
                                                datePickerDialog.show()
                                            },
                                        )
                                        Spacer(modifier = Modifier.width(20.dp))
                                        // Displays the chosen user's fullName; tapping switches
                                        // the sheet to the FOUND_BY user picker.
                                        AlkTextSelectableInput(
                                            modifier = Modifier.weight(1f),
                                            label = stringResource(R.string.lost_and_found_found_by),
                                            hint = stringResource(R.string.lost_and_found_found_by),
                                            initialText = createItemState.value.foundBy?.fullName,
                                            onClick = {
                                                viewModel.updateCreateItemModalType(LostAndFoundCreateItemModalType.FOUND_BY)
                                                showBottomSheet = true
                                            },
                                        )
                                    }
                                }
                                // Padding on a Spacer with no size yields a blank box 16 dp on
                                // each side, so this gap is 32 dp tall.
                                Spacer(modifier = Modifier.padding(16.dp))
                                Text(
                                    text = stringResource(R.string.status),
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    color = colorResource(R.color.v3_grey_10),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(600),
                                    fontFamily = openSansFamily,
                                    lineHeight = 22.sp,
                                    maxLines = 1,
                                )
                                // Same technique: 8 dp on each side gives a 16 dp gap between the
                                // label and the chips.
                                Spacer(modifier = Modifier.padding(8.dp))
                                Row(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                ) {
                                    // Clicking this chip writes LOST into the draft; the third
                                    // argument compares the current status to decide how the chip
                                    // is drawn.
                                    AlkItemLostStatusChip(
                                        Modifier.weight(1f),
                                        LostItemStatus.LOST,
                                        createItemState.value.status == LostItemStatus.LOST || createItemState.value.status == null,
                                        34) {
                                        viewModel.updateCreateStatus(LostItemStatus.LOST)
                                    }
                                    // Clicking this chip writes FOUND, which also reveals the
                                    // found date and found-by row above.
                                    AlkItemLostStatusChip(
                                        Modifier.weight(1f),
                                        LostItemStatus.FOUND,
                                        createItemState.value.status == LostItemStatus.FOUND || createItemState.value.status == null,
                                        34) {
                                        viewModel.updateCreateStatus(LostItemStatus.FOUND)
                                    }
                                }
                                Spacer(modifier = Modifier.padding(16.dp))
                                // Notes use the same controlled-input pattern as the title; notes
                                // play no part in enabling submission.
                                AlkTextInput(
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                                    label = stringResource(R.string.notes),
                                    placeholder = stringResource(R.string.notes),
                                    value = createItemState.value.notes,
                                    onValueChange = viewModel::updateCreateNotes,
                                )
                            }
                        }
                        // A one-dp line marks the edge between the scrolling form and the fixed
                        // footer.
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 1.dp,
                            color = colorResource(R.color.v3_neutral_02)
                        )
                        Box(
                            Modifier
                                .background(Color.White)
                                .padding(vertical = 24.dp, horizontal = 16.dp)
                        ) {
                            // Recomputed on every recomposition from the draft. A null status
                            // falls to the else branch, so the button stays disabled until a chip
                            // is chosen. For example, a FOUND draft with a name, hotel and
                            // location but no foundBy yields false; switching it to LOST yields
                            // true.
                            val enabled = createItemState.value.run {
                                when (status) {
                                    LostItemStatus.LOST -> {
                                        !name.isNullOrEmpty() && hotel != null && location != null
                                    }

                                    LostItemStatus.FOUND -> {
                                        !name.isNullOrEmpty() && hotel != null && location != null && foundDate != null && foundBy != null
                                    }

                                    else -> false
                                }
                            }
                            // createLostItem takes no arguments; the outcome returns through
                            // createLostItemStatus, which drives the spinner and the success
                            // handling.
                            AlkButton(
                                text = stringResource(R.string.lost_and_found_submit_item),
                                enabled = enabled,
                                onClick = {
                                    viewModel.createLostItem()
                                }
                            )
                        }
                    }
                }
            }
        }

        // The sheet exists only while the flag is true. A swipe or scrim tap goes through
        // onDismissRequest and clears the flag directly, with no extra hide call.
        if (showBottomSheet) {
            ModalBottomSheet(
                onDismissRequest = {
                    showBottomSheet = false
                },
                sheetState = sheetState,
                containerColor = Color.White,
            ) {
                // Content follows the modal type last stored in the view model; any other type
                // gives an empty sheet.
                when (createItemModalTypeState.value) {
                    LostAndFoundCreateItemModalType.SITE -> SiteFilterItem(
                        state = siteViewModel.siteFilterState.collectAsStateWithLifecycle().value,
                        onSelectSite = {
                            viewModel.updateCreateSite(hotel = it)
                            scope.launch { sheetState.hide() }.invokeOnCompletion {
                                // invokeOnCompletion runs once the hide coroutine ends, whether it
                                // finished or was cancelled. The flag is cleared only if the sheet
                                // really is hidden, so an interrupted hide leaves the sheet
                                // composed. The site is saved before hiding starts.
                                if (!sheetState.isVisible) showBottomSheet = false
                            }
                        },
                        hotelSelected = createItemState.value.hotel,
                        fullWidth = true,
                    )

                    // Gets the view model and the selected hotel, and unlike the other two
                    // branches no close callback is passed to it from here.
                    LostAndFoundCreateItemModalType.LOCATION -> LocationModalContent(
                        viewModel = viewModel,
                        hotel = createItemState.value.hotel,
                        locationSelected = createItemState.value.location,
                    )

                    // The person who found the item is picked from the staff list.
                    LostAndFoundCreateItemModalType.FOUND_BY -> AlkModalUserFilter(
                        selectedUserId = createItemState.value.foundBy?.id,
                        onFilterApplied = { item ->
                            viewModel.updateCreateFoundBy(User(id = item.id, fullName = item.name))
                            scope.launch { sheetState.hide() }.invokeOnCompletion {
                                // Same hide-then-clear sequence as the site branch. It follows
                                // updateCreateFoundBy, which stores a User built from the picked
                                // item's id and name.
                                if (!sheetState.isVisible) showBottomSheet = false
                            }
                        },
                        closeSheet = {
                            scope.launch { sheetState.hide() }.invokeOnCompletion {
                                // Closing without a pick hides the sheet the same way and leaves
                                // foundBy unchanged.
                                if (!sheetState.isVisible) showBottomSheet = false
                            }
                        },
                    )

                    else -> {}
                }
            }
        }

        if (showGallerySelect) {
            AlkGallerySelect(
                allowPictures = true,
                allowVideos = true,
                allowDocuments = true,
                onlyOneSelection = true,
                onPermissionDenied = {
                    showGallerySelect = false
                },
                onImageUri = {
                    showGallerySelect = false
                    coroutineScope.launch {
                        viewModel.addMoreFiles(listOf(createFile(it, context) ?: File(uri = it)))
                    }
                },
                onCanceled = {
                    showGallerySelect = false
                },
            )
        }
        // The viewer is shown in a dialog whose flag is set by tapping an attachment and cleared
        // on dismiss or close.
        if (showAttachmentDialog) {
            // usePlatformDefaultWidth = false lets the viewer span the full screen width instead
            // of the platform's narrower dialog width.
            Dialog(
                onDismissRequest = { showAttachmentDialog = false },
                properties = DialogProperties(
                    usePlatformDefaultWidth = false
                ),
            ) {
                // Reads the same attachment list as the form, so imagePosition points to the
                // tapped file as long as that list is unchanged.
                AlkPhotoViewer(
                    initialPage = imagePosition,
                    files = createItemState.value.attachments.orEmpty(),
                    onClose = {
                        showAttachmentDialog = false
                    },
                )
            }
        }
    }
}
