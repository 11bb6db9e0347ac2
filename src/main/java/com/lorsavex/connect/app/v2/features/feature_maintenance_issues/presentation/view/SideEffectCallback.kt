/*
 * Turns view model side effects into feedback on the issue detail screen. A failure with a known
 * message code shows an error box. A success code shows a success box. Create and update successes
 * also post "RefreshRoom" on the application bus and leave the screen. Unknown codes of either
 * kind return without any visible effect.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.State
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.IssueScreenType
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState

class SideEffectCallback(
    private val fragment: MaintenanceIssueDetailV2Fragment,
    private val issuesState: State<MaintenanceIssuesState>,
) : (SideEffect) -> Unit {

    override fun invoke(sideEffect: SideEffect) {
        when (sideEffect) {
            is SideEffect.OperationFailure -> {
                // Maps the failure code to a string resource. Any other code returns early, so no
                // box appears.
                val messageId = when (sideEffect.message) {
                    "ERROR_UPDATE" -> R.string.issue_updated_error
                    "ERROR" -> R.string.please_try_again
                    "CREATE_ISSUE_ERROR" -> R.string.issue_created_error
                    "ERROR_DELETE" -> R.string.issue_deleted_error
                    "ERROR_COMPLETE" -> R.string.issue_done_error
                    else -> return
                }
                // This is a safe cast, so a host activity that is not a MainTabActivity shows
                // nothing. The success branches below cast directly instead.
                val activity = fragment.requireActivity() as? MainTabActivity
                if (activity != null) {
                    activity.showErrorBox(
                        fragment.getString(R.string.error),
                        fragment.requireActivity().getString(messageId)
                    )
                }
            }

            is SideEffect.OperationSuccess -> {
                // Only create and update codes reach the shared success box, the bus event and the
                // back navigation below.
                val messageId = when (sideEffect.message) {
                    // Delete and complete only show a message; they neither refresh nor leave the screen
                    "SUCCESS_DELETE" -> {
                        (fragment.requireActivity() as MainTabActivity).showSuccessBox(
                            null,
                            fragment.getString(R.string.issue_deleted_success)
                        )
                        return
                    }
                    "SUCCESS_COMPLETE" -> {
                        (fragment.requireActivity() as MainTabActivity).showSuccessBox(
                            null,
                            fragment.getString(R.string.issue_done_successfully)
                        )
                        return
                    }
                    "SUCCESS_CREATE", "SUCCESS_UPDATE" -> {
                        // Create and update share one branch, and the screen type picks the text.
                        // For example, SUCCESS_UPDATE arriving while screenType is CREATE still
                        // shows the created message.
                        if (issuesState.value.screenType == IssueScreenType.CREATE) R.string.issue_created_successfully
                        else R.string.issue_updated_successfully
                    }

                    else -> return
                }
                (fragment.requireActivity() as MainTabActivity).showSuccessBox(
                    null,
                    fragment.getString(messageId)
                )
                (LorsavexApplication.getContext() as LorsavexApplication).bus().send("RefreshRoom")
                // Pops only while the fragment is attached and before its state is saved.
                // popBackStack after onSaveInstanceState throws IllegalStateException, and
                // parentFragmentManager throws when the fragment is not attached.
                if (fragment.isAdded && !fragment.isStateSaved) {
                    fragment.parentFragmentManager.popBackStack()
                }
            }
        }
    }
}
