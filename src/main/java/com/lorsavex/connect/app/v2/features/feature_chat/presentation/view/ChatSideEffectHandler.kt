/*
 * Turns chat side effects into user feedback: a failure shows an error box on the hosting
 * activity, and a success does nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity

internal class ChatSideEffectHandler(private val chatMessageList: ChatMessageList) :
    (SideEffect) -> Unit {
    override fun invoke(sideEffect: SideEffect) {
        when (sideEffect) {
            is SideEffect.OperationFailure -> {
                chatMessageList.requireActivity().let {
                    // Only a MainTabActivity host gets the error box, so under any other activity
                    // the failure is dropped silently.
                    if (it is MainTabActivity) {
                        // The error string is the title, and a null failure message falls back to
                        // the please_try_again string as the body.
                        it.showErrorBox(
                            chatMessageList.getString(R.string.error),
                            sideEffect.message
                                ?: chatMessageList.requireActivity()
                                    .getString(R.string.please_try_again)
                        )
                    }
                }
            }

            // Successful operations need no feedback here
            is SideEffect.OperationSuccess -> {
            }
        }
    }
}
