/*
 * Renders a scrollable supplier edit/create form. Its fields read SupplierDetailsViewModel's
 * selectedSupplier and detailsUiState flows and send each edit straight back through the view
 * model's update methods. Picker fields are not edited in place: they call openSheet with a
 * SupplierDetailFilterType so the host can show a selection sheet. Attachments come from the
 * camera view model's LiveData or from the gallery picker, are turned into File objects with
 * createFile, and are passed to the suspend addMoreFiles in a coroutine from the composable's
 * scope. Remembered local state tracks the last camera list imported, how many address lines are
 * shown, and whether the camera or gallery dialog is open.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.ui.compose.AlkGallerySelect
import com.lorsavex.connect.app.ui.compose.buttons.AlkTextButton
import com.lorsavex.connect.app.ui.compose.inputs.AlkPhoneInput
import com.lorsavex.connect.app.ui.compose.inputs.AlkTextInput
import com.lorsavex.connect.app.ui.compose.inputs.AlkTextSelectableInput
import com.lorsavex.connect.app.ui.legacy.compose.CreatedAt
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.AlkAttachmentForm
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.AlkCameraDialog
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.createFile
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraSharedViewModel
import com.lorsavex.connect.app.v2.features.view.AlkCarrousel
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel.SupplierDetailsViewModel
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel.model.SupplierDetailFilterType
import com.lorsavex.connect.app.core.session.app.domain.model.User

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * openSheet is called with Category, CountryCode, Country or County, and the Job it returns is not
 * used here.
 */
@Composable
fun SupplierDetailsForm(
    modifier: Modifier = Modifier,
    openSheet: (SupplierDetailFilterType) -> Job,
    viewModel: SupplierDetailsViewModel,
    cameraViewModel: CameraSharedViewModel
) {
    val context = LocalContext.current
    // Both flows are collected with lifecycle awareness, and every field reads supplierState.value
    // directly, so any change to the view model's supplier recomposes the fields.
    val supplierState = viewModel.selectedSupplier.collectAsStateWithLifecycle()
    val uiState = viewModel.detailsUiState.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    val linesAdded = remember { mutableIntStateOf(1) }
    val showGallerySelect = remember { mutableStateOf(false) }

    // This holds the last camera list imported. Comparing by equality means the import below runs
    // once per new list and not on every recomposition.
    val currentFilesList = remember { mutableStateOf<List<File>>(emptyList()) }
    val cameraFiles = cameraViewModel.selectedCameraFiles.observeAsState().value
    // This runs during composition whenever the LiveData holds a list unequal to the last one
    // imported. A null value, before anything is posted, is skipped.
    if (cameraFiles != null && cameraFiles != currentFilesList.value) {
        currentFilesList.value = cameraFiles
        // Each camera entry with a uri goes through createFile. If the uri is null or createFile
        // returns null, a bare File with the same, possibly null, uri is used instead.
        val files = cameraFiles.map { file ->
            file.uri?.let { uri ->
                createFile(
                    uri,
                    LorsavexApplication.getContext()
                )
            } ?: File(uri = file.uri)
        }
        // Launch in coroutine to call suspend function
        coroutineScope.launch {
            viewModel.addMoreFiles(files)
        }
    }

    // The attachment button turns this on and the dialog's dismiss turns it off. The dialog gets
    // the same CameraSharedViewModel whose selectedCameraFiles feeds the import above.
    val showCameraDialog = remember { mutableStateOf(false) }
    if (showCameraDialog.value) {
        AlkCameraDialog(
            cameraSharedViewModel = cameraViewModel,
            onDismissRequest = { showCameraDialog.value = false }
        )
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The whole attachment block, add button included, is skipped while the supplier or its
        // attachments list is null. Tapping a file opens an AlkCarrousel fragment at that index,
        // added over R.id.main_content and pushed on the back stack so Back returns to the form.
        // If findActivity finds no activity, the safe-call chain does nothing. A delete with null
        // media is ignored.
        supplierState.value?.attachments?.let { attachments ->
            AlkAttachmentForm(
                files = attachments,
                onFileClick = { index ->
                    AlkCarrousel
                        .newInstance(
                            files = attachments,
                            initialPage = index,
                            handleBack = true
                        )
                        .also { fragment ->
                            findActivity(context)
                                ?.supportFragmentManager
                                ?.beginTransaction()
                                ?.add(
                                    R.id.main_content,
                                    fragment,
                                    "AlkCarrousel"
                                )
                                ?.addToBackStack(null)
                                ?.commit()
                        }
                },
                buttonComposable = {
                    AlkTextButton(
                        modifier = Modifier.fillMaxWidth(),
                        icon = R.drawable.v3_attach,
                        text = stringResource(id = R.string.content_description_add_attachment),
                        onClick = { showCameraDialog.value = true }
                    )
                },
                canDelete = true,
                onDeleteClick = { media -> if (media != null) viewModel.deleteFile(media) }
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Name is required. The error shows only when uiState is non-null and nameEmpty is true,
        // because "== true" treats a null state as no error.
        AlkTextInput(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.name) + " *",
            onValueChange = { viewModel.updateSupplierName(it) },
            value = supplierState.value?.name,
            placeholder = stringResource(id = R.string.name),
            isError = uiState.value?.nameEmpty == true
        )

        Spacer(modifier = Modifier.height(24.dp))

        // This shows the chosen category but can't be typed into. Tapping asks the host for the
        // Category sheet. The text is recomputed from the supplier on each recomposition, so it
        // follows the view model's category.
        AlkTextSelectableInput(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.category) + " *",
            onClick = { openSheet.invoke(SupplierDetailFilterType.Category) },
            hint = stringResource(id = R.string.category),
            initialText = supplierState.value?.category?.name?.beautifulPrint(),
            showError = uiState.value?.categoryEmpty == true
        )

        Spacer(modifier = Modifier.height(24.dp))

        AlkTextInput(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.email_address),
            onValueChange = { viewModel.updateEmailAddress(it) },
            value = supplierState.value?.emailAddress,
            placeholder = stringResource(id = R.string.email_address),
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Number, country code and dial code are read separately from mobileNumber. Typing sends
        // only the number to updatePhoneNumber, and the country code changes through the
        // CountryCode sheet.
        AlkPhoneInput(
            label = stringResource(id = R.string.mobile),
            hint = "666999888",
            phoneNumber = supplierState.value?.mobileNumber?.phoneNumber,
            countryCode = supplierState.value?.mobileNumber?.countryCode,
            dialCode = supplierState.value?.mobileNumber?.dialCode,
            onPhoneChanged = { viewModel.updatePhoneNumber(it) },
            onCountryCodeClicked = { openSheet.invoke(SupplierDetailFilterType.CountryCode) }
        )

        Spacer(modifier = Modifier.height(24.dp))

        AlkTextInput(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.address),
            onValueChange = { viewModel.updateLine1(it) },
            value = supplierState.value?.address?.line1,
            placeholder = stringResource(id = R.string.address_line_1)
        )

        supplierState.value?.address?.line2?.isNotEmpty().let {
            if (it == true || linesAdded.intValue > 1) {
                // Writing state during composition causes another pass. The guard only raises the
                // counter from exactly 1, so it never lowers a count the user raised.
                if (linesAdded.intValue == 1) linesAdded.intValue = 2
                Spacer(modifier = Modifier.height(24.dp))
                AlkTextInput(
                    modifier = Modifier.fillMaxWidth(),
                    onValueChange = { viewModel.updateLine2(it) },
                    value = supplierState.value?.address?.line2,
                    placeholder = stringResource(id = R.string.address_line_2)
                )
            }
        }

        supplierState.value?.address?.line3?.isNotEmpty().let {
            if (it == true || linesAdded.intValue > 2) {
                if (linesAdded.intValue == 2) linesAdded.intValue = 3
                Spacer(modifier = Modifier.height(24.dp))
                AlkTextInput(
                    modifier = Modifier.fillMaxWidth(),
                    onValueChange = { viewModel.updateLine3(it) },
                    value = supplierState.value?.address?.line3,
                    placeholder = stringResource(id = R.string.address_line_3)
                )
            }
        }

        supplierState.value?.address?.line4?.isNotEmpty().let {
            if (it == true || linesAdded.intValue > 3) {
                if (linesAdded.intValue == 3) linesAdded.intValue = 4
                Spacer(modifier = Modifier.height(24.dp))
                AlkTextInput(
                    modifier = Modifier.fillMaxWidth(),
                    onValueChange = { viewModel.updateLine4(it) },
                    value = supplierState.value?.address?.line4,
                    placeholder = stringResource(id = R.string.address_line_4)
                )
            }
        }

        supplierState.value?.address?.line5?.isNotEmpty().let {
            if (it == true || linesAdded.intValue > 4) {
                if (linesAdded.intValue == 4) linesAdded.intValue = 5
                Spacer(modifier = Modifier.height(24.dp))
                AlkTextInput(
                    modifier = Modifier.fillMaxWidth(),
                    onValueChange = { viewModel.updateLine5(it) },
                    value = supplierState.value?.address?.line5,
                    placeholder = stringResource(id = R.string.address_line_5)
                )
            }
        }

        // Each tap raises the counter by one and reveals the next hidden line. The button
        // disappears at 5, which caps the count.
        if (linesAdded.intValue != 5) {
            Spacer(modifier = Modifier.height(24.dp))
            AlkTextButton(
                text = stringResource(id = R.string.address_add_line),
                onClick = { linesAdded.intValue++ }
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        AlkTextInput(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.postcode),
            onValueChange = { viewModel.updatePostCode(it) },
            value = supplierState.value?.address?.postcode,
            placeholder = stringResource(id = R.string.postcode),
            allCaps = true
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Unlike name and category, this gets no error flag, so the form does not mark a missing
        // country.
        AlkTextSelectableInput(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.country),
            onClick = { openSheet.invoke(SupplierDetailFilterType.Country) },
            hint = stringResource(id = R.string.country),
            initialText = supplierState.value?.address?.country?.name?.beautifulPrint()
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The county sheet opens only once the supplier's address has a country with a non-null
        // id. Before that, a tap does nothing.
        AlkTextSelectableInput(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.county),
            onClick = {
                if (supplierState.value?.address?.country?.id != null)
                    openSheet.invoke(SupplierDetailFilterType.County)
            },
            hint = stringResource(id = R.string.county),
            initialText = supplierState.value?.address?.county?.name?.beautifulPrint(),
        )

        Spacer(modifier = Modifier.height(24.dp))

        // singleLine = false lets notes span several lines, and no placeholder is given.
        AlkTextInput(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.notes),
            onValueChange = { viewModel.updateNotes(it) },
            value = supplierState.value?.notes,
            singleLine = false
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The !! reads require selectedSupplier to be non-null whenever the form composes. A
        // missing createdBy falls back to an empty User().
        CreatedAt(
            user = supplierState.value!!.createdBy ?: User(),
            date = supplierState.value!!.createdAt,
            text = R.string.created_this_supplier
        )

        // Each picker callback hides the picker first, so a finished, cancelled or denied pick all
        // close it. A single uri is converted inside the coroutine. Multiple uris are converted
        // before launching and then added in one addMoreFiles call. Either way, a null from
        // createFile falls back to a File holding only the uri.
        if (showGallerySelect.value) {
            AlkGallerySelect(
                allowDocuments = true,
                allowVideos = true,
                onCanceled = { showGallerySelect.value = false },
                onImageUri = { uri ->
                    showGallerySelect.value = false
                    // Use coroutine to handle suspend function
                    coroutineScope.launch {
                        val file = createFile(uri, LorsavexApplication.getContext()) 
                            ?: com.lorsavex.connect.app.core.model.File(uri = uri)
                        viewModel.addMoreFiles(listOf(file))
                    }
                },
                onMultipleUri = { uris ->
                    showGallerySelect.value = false
                    // Handle multiple files - convert all to File objects
                    val files = uris.map { uri ->
                        createFile(uri, LorsavexApplication.getContext()) 
                            ?: com.lorsavex.connect.app.core.model.File(uri = uri)
                    }
                    // Use coroutine to handle suspend function
                    coroutineScope.launch {
                        viewModel.addMoreFiles(files)
                    }
                },
                onPermissionDenied = { 
                    showGallerySelect.value = false
                }
            )
        }
    }
}
