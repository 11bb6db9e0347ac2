/*
 * No-op action that does nothing when invoked and returns Unit.
 */
package com.lorsavex.connect.app.ui.legacy.compose

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
