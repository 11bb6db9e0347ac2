/*
 * A singleton action that takes no arguments and does nothing when invoked.
 */
package com.lorsavex.connect.app.ui.legacy.compose

internal object AlkChatToolbarV2Callback6 : () -> Unit {
    override fun invoke() {
    }
}
