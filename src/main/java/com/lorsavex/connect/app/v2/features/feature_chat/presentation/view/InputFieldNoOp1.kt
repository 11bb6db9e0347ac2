package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

/**
 * First no-op callback for InputField
 */
object InputFieldNoOp1 : () -> Unit {
    /**
     * Stateless singleton, so every use shares this one instance.
     */
    override fun invoke() {}
}
