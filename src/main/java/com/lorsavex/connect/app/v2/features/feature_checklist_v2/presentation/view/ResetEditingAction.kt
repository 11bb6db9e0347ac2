/*
 * Cancels comment editing. It clears the edit flag and the comment under edit in the fragment's
 * view model, then sends bus events that reset the input and remove focus. Unlike the reply reset,
 * it leaves the reply flag and parent comment unchanged.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.core.model.comms.CommentsResetInput
import com.lorsavex.connect.app.core.model.comms.RemoveFocusEvent

class ResetEditingAction(
    private val fragment: ChecklistsTaskDetailFragment
) : () -> Unit {

    override fun invoke(): Unit {
        fragment.viewModel.setIsEditing(false)
        fragment.viewModel.setCommentInput(null)
        (LorsavexApplication.getContext() as LorsavexApplication)
            .bus().send(CommentsResetInput(""))
        (LorsavexApplication.getContext() as LorsavexApplication)
            .bus().send(RemoveFocusEvent())
    }
}
