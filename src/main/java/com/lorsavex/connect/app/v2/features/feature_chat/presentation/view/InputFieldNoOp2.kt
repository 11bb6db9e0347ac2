package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

/**
 * Second no-op callback for InputField
 */
object InputFieldNoOp2 : () -> Unit {
    /**
     * Stateless singleton, so every use shares this one instance.
     */
    override fun invoke() {}
}
