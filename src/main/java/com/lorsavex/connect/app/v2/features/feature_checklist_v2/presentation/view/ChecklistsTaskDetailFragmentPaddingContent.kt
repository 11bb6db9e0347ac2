/*
 * Forms the outer layer of the task detail screen's content. It applies LorsavexTheme, then builds
 * a ChecklistsTaskDetailFragmentThemedContent holder inside it and invokes that holder. The class
 * keeps no state of its own and forwards every constructor value unchanged. It must therefore be
 * created with the fragment, launchers, coroutine scope, sheet state, checklists state delegate
 * and comments view model that the themed content needs.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * closeSheet has the Function0<Job> shape of ChecklistsTaskDetailFragmentCloseSheet, so an
 * instance of that class can be passed here. The holder itself only stores references, and all
 * composing happens in invoke.
 */
internal class ChecklistsTaskDetailFragmentPaddingContent(
    private val fragment: ChecklistsTaskDetailFragment,
    private val closeSheet: () -> Job,
    private val launcher: ActivityResultLauncher<Intent>,
    private val thisApply: ComposeView,
    private val takePictureLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: BottomSheetScaffoldState,
    private val checklistsStateDelegate: State<ChecklistsState?>,
    private val commentsViewModel: CommentsViewModelCompose,
) {
    /**
     * This must be called from within a composition, since LorsavexTheme and the nested content
     * are composables.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        LorsavexTheme {
            // A new themed-content holder is built on every recomposition and invoked at once. It
            // is built inside LorsavexTheme so the task detail composes under that theme.
            ChecklistsTaskDetailFragmentThemedContent(
                fragment = fragment,
                closeSheet = closeSheet,
                launcher = launcher,
                thisApply = thisApply,
                takePictureLauncher = takePictureLauncher,
                coroutineScope = coroutineScope,
                modalBottomSheetState = modalBottomSheetState,
                checklistsStateDelegate = checklistsStateDelegate,
                commentsViewModel = commentsViewModel
            )()
        }
    }
}
