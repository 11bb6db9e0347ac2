/*
 * Builds the bug-report screen in Compose. While the view model's details state is loading it
 * shows a spinner; otherwise it shows a scrolling column with the problem text field and
 * thumbnails of attached files, plus an upload row pinned below a divider. Text edits and file
 * deletions go straight to the view model, which owns the text and the file list. The only state
 * kept here is a flag for whether the gallery picker is open. Tapping upload sets that flag, and
 * the block at the end either opens the picker for the remaining slots out of five, or shows a
 * limit message and clears the flag.
 */
package com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.view.compose.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.ui.compose.AlkGallerySelect
import com.lorsavex.connect.app.ui.compose.inputs.AlkTextInput
import com.lorsavex.connect.app.ui.compose.loading.AlkCircularProgress
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.ImageItem
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.createFile
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.viewmodel.ReportProblemViewModel
import kotlinx.coroutines.launch
import okhttp3.internal.toImmutableList

@Composable
internal fun ReportScreen(
    viewModel: ReportProblemViewModel
) {
    // Each emission of detailsUiState triggers a recomposition, so the loading, text and file list
    // shown here always follow the view model's latest state.
    val uiState by viewModel.detailsUiState.collectAsStateWithLifecycle()
    // Because this uses remember rather than a saved variant, the flag survives recompositions but
    // not the screen being recreated.
    var showGallerySelect by remember { mutableStateOf(false) }
    // Coroutines launched from the picker callbacks belong to this composition and are cancelled
    // if ReportScreen leaves it.
    val coroutineScope = rememberCoroutineScope()
    // This is nullable, and both limit messages below are silently skipped when it is null or not
    // a BaseActivity.
    val activity: AppCompatActivity? = findActivity(LocalContext.current)
    if (uiState.isLoading) {
        AlkCircularProgress(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
        )
    } else {
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this column the height left over after the divider and upload row,
            // so those two stay at the bottom while this part scrolls.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .verticalScroll(state = rememberScrollState())
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(16.dp))

                AlkTextInput(
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = stringResource(R.string.bug_report_input_hint),
                    value = uiState.problemInfo,
                    onValueChange = viewModel::onUpdateProblemInfo
                )

                Spacer(modifier = Modifier.weight(1f))

                // The thumbnail row is composed only when at least one file is attached.
                if (uiState.fileList.isNotEmpty()) {
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // Each file becomes its own lazy item with no key, so items are matched by
                        // position when a file is deleted.
                        uiState.fileList.toImmutableList().forEach { file ->
                            item {
                                ImageItem(
                                    file = file,
                                    modifier = Modifier
                                        .height(100.dp)
                                        .width(60.dp),
                                    addCloseIcon = true,
                                    onClick = {},
                                    onDeleteClick = { viewModel.onDeleteFile(file) }
                                )
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }

            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.v3_grey_02),
                thickness = 1.dp
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Only the flag is set here; the picker itself is composed by the block at
                        // the end of this function on the next recomposition.
                        showGallerySelect = true
                    }
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    painterResource(id = R.drawable.gallery),
                    contentDescription = null,
                    tint = colorResource(id = R.color.v3_neutral_06)
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = stringResource(id = R.string.upload),
                    modifier = Modifier.wrapContentWidth(),
                    color = colorResource(id = R.color.v3_neutral_06),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                    letterSpacing = (-0.24).sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /*region GALLERY SELECT*/
    if (showGallerySelect && uiState.fileList.size < 5) {
        // The picker may return at most the free slots out of five, e.g. with 3 files attached
        // this is 5 - 3 = 2, and with none it is 5.
        val countFileCanSelected = 5 - uiState.fileList.size
        // Each result callback clears the flag before handling the URIs, so the picker leaves the
        // composition on the next recomposition whatever the outcome.
        AlkGallerySelect(
            allowPictures = true,
            allowVideos = true,
            allowDocuments = false,
            onlyOneSelection = true,
            onCanceled = { showGallerySelect = false },
            onImageUri = { uri ->
                showGallerySelect = false
                coroutineScope.launch {
                    // If createFile returns null, the file falls back to a File carrying only the
                    // URI, so a picked item is never dropped.
                    val file = createFile(uri, LorsavexApplication.getContext())
                        ?: File(uri = uri)
                    viewModel.onAddFiles(listOf(file))
                }
            },
            onMultipleUri = { uris ->
                showGallerySelect = false
                val files = uris.map { uri ->
                    createFile(uri, LorsavexApplication.getContext())
                        ?: File(uri = uri)
                }
                coroutineScope.launch {
                    // For several URIs the files are built before the coroutine starts, and only
                    // the hand-off to the view model runs inside it.
                    viewModel.onAddFiles(files)
                }
            },
            maxItemsSelected = countFileCanSelected,
            onLimitSurpassed = {
                activity?.let { currentActivity ->
                    if (currentActivity is BaseActivity)
                        // On this path the flag is not cleared, so the picker stays open after the
                        // message.
                        currentActivity.showInfoBox(
                            message = currentActivity.getString(R.string.info),
                            submessage = currentActivity.getString(R.string.only_five_files)
                        )
                }
            },
            onPermissionDenied = { showGallerySelect = false }
        )
    } else if (showGallerySelect) {
        // This branch runs when upload is tapped with five or more files already attached, so no
        // picker is shown and only the limit message appears.
        activity?.let { currentActivity ->
            if (currentActivity is BaseActivity)
                currentActivity.showInfoBox(
                    message = currentActivity.getString(R.string.info),
                    submessage = currentActivity.getString(R.string.only_five_files)
                )
        }
        // Clearing the flag means the next recomposition enters neither branch, so the message
        // appears once per tap instead of on every recomposition.
        showGallerySelect = false
    }
    /*endregion*/
}
