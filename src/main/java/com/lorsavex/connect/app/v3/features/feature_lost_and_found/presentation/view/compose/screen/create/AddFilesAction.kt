/*
 * Binds a file list to the view model so that invoking the object later appends those files.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel.LostAndFoundViewModel

class AddFilesAction(private val viewModel: LostAndFoundViewModel, private val fileList: List<File>) {
    /**
     * This is a suspend function, so it must be invoked from a coroutine.
     */
    suspend operator fun invoke() {
        viewModel.addMoreFiles(fileList)
    }
}
