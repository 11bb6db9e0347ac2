/*
 * Callback that passes each edited goal comment string unchanged to the fragment's view model.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import kotlin.jvm.internal.Lambda

// Sync goal comments with ViewModel
internal class UpdateGoalCommentAction(private val fragment: CheckinsDetailFragment) :
    Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(it: String) {
        fragment.viewModel.updateGoalComment(it)

    }
}
