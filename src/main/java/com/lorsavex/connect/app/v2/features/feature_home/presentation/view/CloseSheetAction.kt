/*
 * Hides the home screen's modal bottom sheet: each call launches a coroutine that shows the tab
 * bar, if the host is a MainTabActivity, then closes the sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class CloseSheetAction(
    private val coroutineScope: CoroutineScope,
    private val fragment: HomeFragment,
    private val modalBottomSheetState: ModalBottomSheetState
) : () -> Job {
    override fun invoke(): Job = coroutineScope.launch {
        (fragment.activity as? MainTabActivity)?.showTabBar(true)
        // hide() suspends until the close animation ends, which is why it runs inside the launched
        // coroutine.
        modalBottomSheetState.hide()
    }
}
