/*
 * Cancels replying by clearing the reply flag and parent comment, then removes focus through the
 * bus. Unlike the edit reset, it sends no CommentsResetInput event.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.core.model.comms.RemoveFocusEvent

class ResetReplyingAction(private val fragment: ChecklistsTaskDetailFragment
)
    : () -> Unit {

    override fun invoke(): Unit {
        fragment.viewModel.setIsReplying(false)
        fragment.viewModel.setCommentParent(null)
        (LorsavexApplication.getContext() as LorsavexApplication)
            .bus().send(RemoveFocusEvent())
    }
}
