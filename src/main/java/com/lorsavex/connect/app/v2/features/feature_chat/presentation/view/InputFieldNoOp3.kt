package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

/**
 * Third no-op callback for InputField
 */
object InputFieldNoOp3 : () -> Unit {
    /**
     * Stateless singleton, so every use shares this one instance.
     */
    override fun invoke() {}
}
