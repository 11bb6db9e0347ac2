/*
 * Closes the gallery picker when the user has chosen images, turns each picked uri into a File and
 * hands the list to uploadSelectedFiles together with the view model. Because the class is a
 * function of a uri list, it can be passed straight in as the picker's result callback.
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

internal class GallerySelectionHandler(
    private val coroutineScope: CoroutineScope,
    private val showGallerySelect: MutableState<Boolean>,
    private val viewModel: LostAndFoundViewModel,
) : Function1<List<Uri>, Unit> {
    override fun invoke(uris: List<Uri>) {
        // The picker is hidden before any file is built, so it also closes when the list is empty.
        showGallerySelect.value = false
        // Uris that can't be turned into a file are kept as a bare File holding only the uri
        val files =
            uris.map { uri -> createFile(uri, LorsavexApplication.getContext()) ?: File(uri = uri) }
        // The upload runs in a coroutine from the given scope, so invoke returns without waiting
        // for it.
        coroutineScope.launch {
            uploadSelectedFiles(viewModel, files)
        }
    }
}
