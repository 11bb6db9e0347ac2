/*
 * Shows the fragment's operation results as message boxes on the hosting MainTabActivity. Failure
 * and success side effects are told apart by type, then by an exact message string that picks the
 * localized text. Strings that match no case, and any other SideEffect subtype, show nothing. The
 * error title comes from the fragment's resources, while the error body text is read through the
 * activity. Every branch calls requireActivity, so this handler must only run while the fragment
 * is attached to an activity.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity

internal class SideEffectHandler(
    private val fragment: MaintenanceIssueListV2Fragment,
) : (SideEffect) -> Unit {
    override fun invoke(sideEffect: SideEffect) {
        // The else branch makes every SideEffect subtype other than these two a no-op.
        when (sideEffect) {
            is SideEffect.OperationFailure -> {
                // The match is exact and case-sensitive, so a failure with any other message, for
                // example "error", shows no box.
                when (sideEffect.message) {
                    "ERROR" -> {
                        (fragment.requireActivity() as? MainTabActivity)?.showErrorBox(
                            fragment.getString(R.string.error),
                            fragment.requireActivity().getString(R.string.please_try_again),
                        )
                    }

                    "ERROR_COMPLETE" -> {
                        (fragment.requireActivity() as? MainTabActivity)?.showErrorBox(
                            fragment.getString(R.string.error),
                            fragment.requireActivity().getString(R.string.issue_done_error),
                        )
                    }

                    "ERROR_DELETE" -> {
                        (fragment.requireActivity() as? MainTabActivity)?.showErrorBox(
                            fragment.getString(R.string.error),
                            fragment.requireActivity().getString(R.string.issue_deleted_error),
                        )
                    }
                }
            }

            is SideEffect.OperationSuccess -> {
                // Success boxes have no title, and unlike the failure branch this uses a hard
                // cast, so the host activity must be a MainTabActivity here.
                when (sideEffect.message) {
                    "SUCCESS_COMPLETE" -> {
                        (fragment.requireActivity() as MainTabActivity)
                            .showSuccessBox(
                                null,
                                fragment.getString(R.string.issue_done_successfully),
                            )
                    }

                    "SUCCESS_DELETE" -> {
                        (fragment.requireActivity() as MainTabActivity)
                            .showSuccessBox(
                                null,
                                fragment.getString(R.string.issue_deleted_success),
                            )
                    }
                }
            }

            else -> {}
        }
    }
}
