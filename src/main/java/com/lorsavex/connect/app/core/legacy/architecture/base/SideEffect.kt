package com.lorsavex.connect.app.core.legacy.architecture.base

/**
 * One-off events a view model sends on its side-effect channel (AlkBaseViewModel). The text is a
 * key or a message for the screen to show; callers pass it as messageId and read it as message.
 */
sealed class SideEffect {
    class OperationSuccess(messageId: String? = null) : SideEffect() {
        val message: String? = messageId
    }

    class OperationFailure(messageId: String? = null) : SideEffect() {
        val message: String? = messageId
    }
}
