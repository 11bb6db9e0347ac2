/*
 * Menu action that closes the sheet and opens MainTabActivity with extras asking it to start a
 * chat with the selected moment's user.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import android.content.Intent

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState

import kotlinx.coroutines.Job

class FilterMoreChatWithUser(
    private val closeSheet: () -> Job,
    private val momentsState: MomentsState
) : Function0<Unit> {
    override fun invoke() {
        closeSheet()
        val intent = Intent(LorsavexApplication.getContext(), MainTabActivity::class.java)
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK, and
        // CLEAR_TOP removes activities above an existing MainTabActivity.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        intent.putExtra("chat_with", true)
        // Without a selected moment or user, the id is an empty string, never null.
        intent.putExtra("chat_with_user_id", momentsState.momentSelected?.user?.id ?: "")
        LorsavexApplication.getContext().startActivity(intent)
    }
}
