/*
 * Opens a chat with the author of the selected moment. It reads the moment from the Compose state
 * and returns early when the author is the session's current user. Otherwise it stores the
 * moment's notes and id in the "SETTINGS_PREFERENCE" shared preferences. It then starts
 * MainTabActivity with the chat_with and chat_with_user_id extras. Implementing Function0 lets an
 * instance stand wherever a () -> Unit handler is expected.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState

internal class ChatWithMomentAuthorAction(
    private val momentsState: State<MomentsState>
) : Function0<Unit> {
    override fun invoke() {
        // The !! throws NullPointerException when no moment is selected or it has no user, so this
        // must only run with a selection.
        val momentUser = momentsState.value.momentSelected?.user!!
        if (momentUser.id.equals(UserSession.currentUser.id)) return
        val preferences =
            LorsavexApplication.getContext().getSharedPreferences(
                "SETTINGS_PREFERENCE",
                Context.MODE_PRIVATE
            )
        // Each key is written in its own edit and applied asynchronously; a null notes or id
        // passed to putString removes that key instead of storing a value.
        preferences.edit().putString("shareMessage", momentsState.value.momentSelected?.notes)
            .apply()
        preferences.edit().putString("momentId", momentsState.value.momentSelected?.id)
            .apply()
        val intent = Intent(LorsavexApplication.getContext(), MainTabActivity::class.java)
        // NEW_TASK is required because the start comes from the application context rather than an
        // Activity; CLEAR_TOP finishes activities above an existing MainTabActivity instead of
        // stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("chat_with", true)
        intent.putExtra("chat_with_user_id", momentsState.value.momentSelected?.user!!.id ?: "")
        LorsavexApplication.getContext().startActivity(intent)
    }
}
