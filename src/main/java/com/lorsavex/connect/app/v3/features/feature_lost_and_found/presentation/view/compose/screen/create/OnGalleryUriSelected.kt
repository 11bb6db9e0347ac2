/*
 * Handles a gallery URI by closing the picker at once, then turning the URI into a File in a
 * coroutine and appending it to the view model's files.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.createFile
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel.LostAndFoundViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnGalleryUriSelected(
    private val coroutineScope: CoroutineScope,
    private val showGallerySelect: MutableState<Boolean>,
    private val viewModel: LostAndFoundViewModel
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        showGallerySelect.value = false
        coroutineScope.launch {
            val context = LorsavexApplication.getContext()
            // If createFile returns null, a File that holds only the URI is added instead, so the
            // selection still reaches the view model.
            val file = createFile(uri, context) ?: File(uri = uri)
            viewModel.addMoreFiles(listOf(file))
        }
    }
}
