/*
 * Renders a scrollable form for creating or editing one concierge package. Every field is read
 * from the form view model's uiState.newPackage, and each edit goes back through a matching update
 * call on that view model. Photos arrive from the shared camera view model: the file list it
 * publishes is compared with a remembered copy, converted, and appended with addMoreFiles. The
 * site and location pickers share one modal bottom sheet, and selectedFilterType chooses which
 * picker it shows. Local mutableState flags decide which dialog or sheet is open, and the location
 * picker is enabled only once a hotel has been chosen.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.form

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.model.GuestLocationModel
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.model.HotelModel
import android.app.DatePickerDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.graphql.type.ConciergePackageStatus
import com.lorsavex.connect.app.graphql.type.ConciergePackageType
import com.lorsavex.connect.app.ui.compose.buttons.AlkTextButton
import com.lorsavex.connect.app.ui.compose.inputs.AlkDateInput
import com.lorsavex.connect.app.ui.compose.inputs.AlkTextInput
import com.lorsavex.connect.app.ui.compose.inputs.AlkTextSelectableInput
import com.lorsavex.connect.app.ui.compose.modal.filters.FilterType
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.AlkAttachmentForm
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.AlkCameraDialog
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.createFile
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraSharedViewModel
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.view.AlkPhotoViewer
import com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.list.ConciergeStatusLabel
import com.lorsavex.connect.app.v3.features.feature_concierge.presentation.viewmodel.ConciergePackageFormViewModel
import com.lorsavex.connect.app.v3.features.feature_concierge.presentation.viewmodel.ConciergePackagesViewModel
import com.lorsavex.connect.app.v3.features.filters.presentation.locations.view.AlkModalSingleLocationFilter
import com.lorsavex.connect.app.v3.features.filters.presentation.site.view.AlkModalSingleSiteFilter
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * The default hiltViewModel() gives a camera view model scoped to the nearest ViewModelStoreOwner.
 * The same instance is passed to AlkCameraDialog below, so files captured there show up in the
 * selectedCameraFiles observed here; a different instance would break that link.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun ConciergePackageForm(modifier: Modifier = Modifier,
                         conciergePackagesViewModel: ConciergePackagesViewModel,
                         viewModel: ConciergePackageFormViewModel,
                         cameraSharedViewModel: CameraSharedViewModel = hiltViewModel()
                         ) {

    val context = LocalContext.current
    // Read once per composition; the date picker moves it to the package's arrivedAt.
    val calendar = Calendar.getInstance()

    // Hiding the sheet through sheetState.hide() is a suspend call, so it runs in scopeModal
    // before the visibility flag is cleared.
    val sheetState = rememberModalBottomSheetState()
    val scopeModal = rememberCoroutineScope()
    // These flags survive recomposition through remember, and nothing outside this composable sets
    // them.
    val isShowingBottomSheet = remember { mutableStateOf(false) }
    val isShowingCameraDialog = remember { mutableStateOf(false) }
    val isShowingPhotoViewerDialog = remember { mutableStateOf(false) }
    // Index of the attachment tapped in the attachment form; the photo viewer opens at that
    // position.
    val selectedPhotoViewerViewIndex = remember { mutableStateOf(0) }
    // Stays null until one of the two selectable inputs is tapped; the sheet content below
    // branches on it. Because both inputs set it before opening the sheet, the sheet never opens
    // with it null.
    val selectedFilterType: MutableState<FilterType?> = remember { mutableStateOf(null) }
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so every
    // field below reflects the latest newPackage only while the screen is visible.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val scopeCustomCamera = rememberCoroutineScope()
    // Holds the last camera file list already handed to the view model, so the same list is not
    // handled twice.
    val listFiles = remember { mutableStateOf(listOf<File>()) }
    // observeAsState yields null until the LiveData holds a value, which the check below guards
    // against.
    val observableFileList = cameraSharedViewModel.selectedCameraFiles.observeAsState().value
    // This block runs during composition, so without the equality check every recomposition would
    // append the same files again. For example, the camera publishes [a, b]: it is stored and both
    // files are added, and later recompositions see an equal list and skip. If [a, b, c] is
    // published next, the whole list of three is converted and passed, not only c.
    if (observableFileList != null && observableFileList != listFiles.value) {
        listFiles.value = observableFileList
        // Files with a uri are rebuilt with createFile using the application context. If the uri
        // is null, or the let yields null, a File carrying only that uri is used instead.
        val files = observableFileList.map { file ->
            file.uri?.let { createFile(it,LorsavexApplication.getContext()) } ?:  File(uri = file.uri)
        }
        // rememberCoroutineScope is cancelled when the form leaves composition, so a pending
        // addMoreFiles launch is cancelled with it.
        scopeCustomCamera.launch {
            viewModel.addMoreFiles(files)
        }
    }

    // The column scrolls vertically. The dialogs declared inside it open in their own windows, so
    // they are not scrolled.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The trailing lambda only closes the dialog. Captured files come back through
        // selectedCameraFiles, which is handled above.
        if(isShowingCameraDialog.value){
            AlkCameraDialog(cameraSharedViewModel = cameraSharedViewModel) {
                isShowingCameraDialog.value = false
            }
        }

        if (isShowingPhotoViewerDialog.value) {
            // Turning off usePlatformDefaultWidth lets the dialog span the full screen width, so
            // the viewer's fillMaxSize box covers the whole screen.
            Dialog(onDismissRequest = { isShowingPhotoViewerDialog.value = false }
                ,
                properties = DialogProperties(usePlatformDefaultWidth = false)
            ) {
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    AlkPhotoViewer(
                        files = uiState.newPackage.attachments,
                        selectedPhotoViewerViewIndex.value,
                        onClose = { isShowingPhotoViewerDialog.value = false }
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Tapping an attachment records newPackage on the packages view model, stores the tapped
        // index, then opens the viewer. The viewer reads the same attachments list, so the index
        // lines up with it.
        AlkAttachmentForm(
            files = uiState.newPackage.attachments,
            onFileClick = { index ->
                conciergePackagesViewModel.setSelectedConciergePackage(uiState.newPackage)
                selectedPhotoViewerViewIndex.value = index
                isShowingPhotoViewerDialog.value = true
            },
            buttonComposable = {
                AlkTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    icon = R.drawable.v3_camera,
                    text = stringResource(id = R.string.take_a_photo),
                    onClick = { isShowingCameraDialog.value = true }
                )
            },
            canDelete = true,
            onDeleteClick = { attachmentId ->
                attachmentId?.let {
                    // Only attachments with a non-null id can be deleted; taps on attachments
                    // without an id do nothing.
                    viewModel.deleteFile(it)
                }
            }
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The trailing asterisk, used on every required label, marks the field as mandatory.
        Text(
            text = "${stringResource(id = R.string.concierge_status_form)} *",
            style = TextStyle(
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily,
                lineHeight = 22.sp
            ))

        Spacer(modifier = Modifier.height(8.dp))

        // The three labels split the row equally through weight(1F). Only the label matching
        // newPackage.status is enabled, and tapping any label forwards the value it reports to
        // updateStatus.
        Row(modifier= Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Absolute.spacedBy(4.dp),
            verticalAlignment = Alignment.Top) {

            ConciergeStatusLabel(
                modifier = Modifier.weight(1F),
                statusLabelType = ConciergePackageStatus.AWAITING_ARRIVAL,
                horizontalPadding = 8.dp,
                verticalPadding = 8.dp,
                textSize = 14.sp,
                isEnabled = uiState.newPackage.status == ConciergePackageStatus.AWAITING_ARRIVAL,
                onClick =  {
                    viewModel.updateStatus(it)
                }
            )

            ConciergeStatusLabel(
                modifier = Modifier.weight(1F),
                statusLabelType = ConciergePackageStatus.WITH_CONCIERGE,
                horizontalPadding = 8.dp,
                verticalPadding = 8.dp,
                textSize = 14.sp,
                isEnabled = uiState.newPackage.status == ConciergePackageStatus.WITH_CONCIERGE,
                onClick = {
                    viewModel.updateStatus(it)
                }
            )

            ConciergeStatusLabel(
                modifier = Modifier.weight(1F),
                statusLabelType = ConciergePackageStatus.DELIVERED_TO_GUEST,
                horizontalPadding = 8.dp,
                verticalPadding = 8.dp,
                textSize = 14.sp,
                isEnabled = uiState.newPackage.status == ConciergePackageStatus.DELIVERED_TO_GUEST,
                onClick = {
                    viewModel.updateStatus(it)
                }
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Each keystroke goes straight to updateGuestName, and the field shows whatever the view
        // model stores back.
        AlkTextInput(
            modifier = Modifier.fillMaxWidth(),
            label = "${stringResource(id = R.string.concierge_name_of_guest_form)} *",
            placeholder = stringResource(id = R.string.conerge_title_form),
            onValueChange = { text ->
                viewModel.updateGuestName(text)
            },
            value = uiState.newPackage.guestName
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The user's own hotel name is only a display fallback. newPackage.hotel stays null until
        // a site is picked in the sheet, so the location input below stays disabled even while a
        // name is shown here.
        val hotelName = uiState.newPackage.hotel?.name ?: UserSession.currentUser.hotel?.name

        // Opens the shared sheet in Site mode.
        AlkTextSelectableInput(
            modifier = Modifier.fillMaxWidth(),
            label = "${stringResource(id = R.string.concierge_guest_site_form)} *",
            hint = stringResource(id = R.string.concierge_select_form),
            initialText = hotelName,
            onClick = {
                selectedFilterType.value =  FilterType.Site
                isShowingBottomSheet.value =  true
            }
        )

        Spacer(modifier = Modifier.height(24.dp))

        val locationName = uiState.newPackage.guestLocation?.name

        // Stays disabled while newPackage.hotel is null, because the location picker needs a hotel
        // id.
        AlkTextSelectableInput(
            modifier = Modifier.fillMaxWidth(),
            label = "${stringResource(id = R.string.concierge_guest_location)} *",
            hint = stringResource(id = R.string.concierge_select_form),
            initialText = locationName,
            isEnabled = uiState.newPackage.hotel != null,
            onClick = {
                selectedFilterType.value =  FilterType.Location
                isShowingBottomSheet.value =  true
            }
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The picker opens on the package's current arrivedAt date and sends the chosen day back
        // through updateArrivedAt.
        AlkDateInput(
            label = "${stringResource(id = R.string.concierge_arrival_date_form)} *",
            date = uiState.newPackage.arrivedAt,
            onDateClick = {
                calendar.time = uiState.newPackage.arrivedAt
                DatePickerDialog(
                    context,
                    { _, year, month, dayOfMonth ->
                        val cal = Calendar.getInstance()
                        // Calendar months start at zero, as DatePickerDialog reports them, so
                        // picking 5 March gives month 2. The hour and minute stay at the current
                        // time from getInstance.
                        cal.set(year, month, dayOfMonth)
                        viewModel.updateArrivedAt(cal.time)
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Limited to one line, so a long translated label is cut off instead of wrapping.
        Text(
            text = "${stringResource(id = R.string.concierge_type_of_package)} *",
            color = colorResource(id = R.color.v3_grey_10),
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
            fontFamily = openSansFamily,
            lineHeight = 22.sp,
            maxLines = 1
        )

        // padding(8.dp) on an empty Spacer adds 8dp on every side, so it takes 16dp of vertical
        // space.
        Spacer(modifier = Modifier.padding(8.dp))

        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            // The $UNKNOWN entry is left out so that only real choices appear as chips. A null
            // selection from a chip is ignored.
            ConciergePackageType.values().filter { it != ConciergePackageType.`$UNKNOWN` }.forEach { type ->
                ConciergePackageTypeChipView(
                    status = type,
                    isSelected = uiState.newPackage.packageType == type,
                    isEditable = true,
                    onSelected = { selectedType ->
                        selectedType?.let { viewModel.updatePackageType(it) }
                    },
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // The field shows numberOfPackages as text, so clearing it stores 0 and the field then
        // shows "0". Text that is not a valid Int, such as "3000000000", which is above
        // 2147483647, is not stored.
        AlkTextInput(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.concierge_number_of_packages_form),
            placeholder = stringResource(id = R.string.concierge_number_form),
            value = uiState.newPackage.numberOfPackages.toString(),
            onValueChange = { text ->
                if (text.isEmpty()) viewModel.updateNumberOfPackages(0)
                else text.toIntOrNull()?.let { viewModel.updateNumberOfPackages(it) }
            },
            numericInputField = true,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // A null deliveredBy shows as an empty field. Edits pass the raw text on, so emptying the
        // field sends an empty string, not null.
        AlkTextInput(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.concierge_delivered_by_form),
            placeholder = stringResource(id = R.string.concierge_company_name),
            value = uiState.newPackage.deliveredBy ?: "",
            onValueChange = { text ->
                viewModel.updateDeliveredBy(text)
            }
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The run of zeros is only placeholder hint text; trackingNumber is stored exactly as
        // typed, with a null shown as empty.
        AlkTextInput(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.concierge_tracking_number_form),
            placeholder = "000000000000000",
            value = uiState.newPackage.trackingNumber ?: "",
            onValueChange = { text ->
                viewModel.updateTrackingNumber(text)
            }
        )

        Spacer(modifier = Modifier.height(24.dp))

        // trackingUrl is passed on as free text; nothing here checks that it is a URL.
        AlkTextInput(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.concierge_url_number_form),
            placeholder = stringResource(id = R.string.concierge_companyname_com),
            value = uiState.newPackage.trackingUrl ?: "",
            onValueChange = { text ->
                viewModel.updateTrackingUrl(text)
            }
        )

        Spacer(modifier = Modifier.height(24.dp))

        // singleLine = false lets the notes field wrap and grow over several lines; a null value
        // shows as empty.
        AlkTextInput(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.concierge_notes_form),
            placeholder = stringResource(id = R.string.concierge_write),
            value = uiState.newPackage.notes ?: "",
            onValueChange = { text ->
                viewModel.updateNotes(text)
            },
            singleLine = false
        )
    }



    // Declared outside the scrolling column, so the sheet overlays the form and does not scroll
    // with it.
    if (isShowingBottomSheet.value) {
        ModalBottomSheet(
            onDismissRequest = { isShowingBottomSheet.value = false },
            sheetState = sheetState,
            containerColor = Color.White
        ) {
            // Bottom padding equal to the navigation bar inset keeps the picker content above the
            // system navigation bar.
            Column(
                modifier = Modifier.padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The chosen site replaces newPackage.hotel as a HotelModel built from its id and
                // name.
                if (selectedFilterType.value is FilterType.Site) {
                    AlkModalSingleSiteFilter(
                        selectedSiteId = uiState.newPackage.hotel?.id,
                        onFilterApplied = { selectedSite ->
                            viewModel.updateGuestSite(HotelModel(selectedSite.id, selectedSite.name))
                            scopeModal.launch { sheetState.hide() }.invokeOnCompletion {
                                isShowingBottomSheet.value = false
                            }
                        },
                        closeSheet = {
                            scopeModal.launch { sheetState.hide() }.invokeOnCompletion {
                                isShowingBottomSheet.value = false
                            }
                        }
                    )
                } else if (selectedFilterType.value is FilterType.Location) {
                    // The location picker is composed only when the package has a hotel id.
                    // Without one, the sheet opens empty.
                    uiState.newPackage.hotel?.id?.let { selectedId ->

                        AlkModalSingleLocationFilter(
                            selectedSiteId = selectedId,
                            selectedLocationId = uiState.newPackage.guestLocation?.id,
                            onFilterApplied = { selectedLocation ->
                                (selectedLocation as? FilterOption)?.let {
                                    // Results that are not a FilterOption are dropped without
                                    // updating the location, but the sheet still closes
                                    // afterwards.
                                    viewModel.updateLocation(GuestLocationModel(it.id, it.name))
                                }
                                scopeModal.launch { sheetState.hide() }.invokeOnCompletion {
                                    isShowingBottomSheet.value = false
                                }
                            },
                            closeSheet = {
                                scopeModal.launch { sheetState.hide() }.invokeOnCompletion {
                                    // Dismissing without a choice leaves guestLocation unchanged
                                    // and closes the sheet the same way as applying a choice.
                                    isShowingBottomSheet.value = false
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
